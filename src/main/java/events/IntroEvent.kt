package events

import navigation.AppNavigationItem
import navigation.NavigationItem

/**
 * An event of a step of the sign-in, onboarding and phone flows, for its screen's flow handler; where
 * a step of the onboarding leads (a screen answers the events of the navigation items it lists).
 */
interface IntroEvent : NavigationDestination {
    val navigationItem: NavigationItem get() = AppNavigationItem.Intro
}

/** The onboarding is done: on to the app. */
object ContinueEvent : IntroEvent

/** On to the onboarding's next step. */
object OnboardingNextStepEvent : IntroEvent

/** Show the consent sheet. */
data object ShowBottomSheetEvent : IntroEvent

/** Open the app's home. */
data object OpenLinkEvent : IntroEvent

/** Go on to sign in with a phone number, leaving the intro. */
data object NavigateEvent : IntroEvent

/** Open the main screen. */
data object OpenMainEvent : IntroEvent

/** Verify the user of this phone number (its PIN). */
object PhoneVerificationEvent : IntroEvent

/** Validate the phone number. */
object PhoneValidationEvent : IntroEvent

/** Register the card of the user with this phone number. */
object PhoneRegistrationEvent : IntroEvent

/** The user's personal details. */
object OnboardingDetailsEvent : IntroEvent

/** The user's account data: e-mail and tax number. */
object OnboardingAccountEvent : IntroEvent

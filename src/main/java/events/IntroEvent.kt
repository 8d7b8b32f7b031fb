package events

import navigation.AppNavigationItem
import navigation.NavigationItem

/** Where a step of the onboarding leads; a screen answers the events of the navigation items it lists. */
interface IntroEvent : NavigationDestination {
    val navigationItem: NavigationItem get() = AppNavigationItem.Intro
}

/** The onboarding is done: on to the app. */
object ContinueEvent : IntroEvent

/** On to the onboarding's next step. */
object OnboardingNextStepEvent : IntroEvent

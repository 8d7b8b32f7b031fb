package events

/** An event of a step of the sign-in, onboarding and phone flows, for its screen's flow handler. */
interface IntroEvent

/** Show the consent sheet. */
data object ShowBottomSheetEvent : IntroEvent

/** Open the app's home. */
data object OpenLinkEvent : IntroEvent

/** Go on to sign in with a phone number, leaving the intro. */
data object NavigateEvent : IntroEvent

/** Open the main screen. */
data object OpenMainEvent : IntroEvent

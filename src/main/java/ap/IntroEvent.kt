package ap

/** What the older phone sign-in asks its screen to do, with the flow's data. */
sealed interface IntroEvent

/** The code was sent by SMS to a new number: show the options. */
data object OtpSentWithOptions : IntroEvent

/** The number's user has terms to accept: show the options. */
data object ShowOptions : IntroEvent

/** The number is validated: go on to its PIN. */
data object NavigateNext : IntroEvent

/** Go on to create the PIN of an account from the older app. */
data object NavigateUpgrade : IntroEvent

/** Open the settings. */
data object OpenSettings : IntroEvent

package events

/** What the older PIN screen's view model asks its screen to do. */
sealed interface PinEvent

/** Go back to the sign-in by phone number, with the flow's data. */
data object OpenLoginFlow : PinEvent

/** Ask whether to leave the PIN for its recovery. */
data object ShowExitConfirm : PinEvent

/** Go on to the onboarding's loyalty card step. */
data object OpenFlowL : PinEvent

/** Go on to the onboarding's summary step. */
data object OpenFlowJ : PinEvent

/** Go on to the onboarding's personal data step. */
data object OpenFlowV : PinEvent

/** Go on to the onboarding's tax number step. */
data object OpenFlowN : PinEvent

/** The sign-in is done: leave the flow. */
data object CloseFlow : PinEvent

package progress

/** A step of a flow's progress, as its screens show where the user is. */
interface ProgressStep

/** Choosing the PIN, then confirming it. */
object PinStep : ProgressStep {
    object Confirm : ProgressStep
}

/** The flow is complete. */
object CompletionStep : ProgressStep

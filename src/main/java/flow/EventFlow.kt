package flow

/** A flow a screen takes part in and answers when its view model sends it (see SingletonActivity.eventFlows). */
interface EventFlow : AppFlow

/** The flow of editing the user's data, and its step of submitting a code. */
object EventFlows : EventFlow {
    object SubmissionCode : EventFlow
}

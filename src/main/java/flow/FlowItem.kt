package flow

/** A step of a flow screen; its view model sends the step to show. */
interface FlowItem

/** Entering the PIN of an account. */
data object InsertFlowItem : FlowItem

/** Choosing the PIN of a new account, or of one from the older app. */
data object CreatePinFlowItem : FlowItem

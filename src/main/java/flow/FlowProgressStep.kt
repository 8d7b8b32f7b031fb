package flow

/** A step of a flow's progress, as a screen of the flow shows where the user is. */
interface FlowProgressStep

/** Linking the card of another user: required, then completed. */
object OnboardingOtherUserCardLinkRequiredStep : FlowProgressStep {
    object OnboardingOtherUserCardLinkCompleted : FlowProgressStep
}

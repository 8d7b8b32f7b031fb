package fp

/** A step of the onboarding's progress, as its screens show where the user is. */
interface OnboardingStep

/** The onboarding, then its e-mail step. */
object OnboardingSteps : OnboardingStep {
    object Email : OnboardingStep
}

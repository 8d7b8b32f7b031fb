package app.stepper

/**
 * A stepper's position: totalSteps steps, currentStep of them (1-based) marked as current,
 * completedSteps filled, and progress the filled fraction of the track, from 0 to 1.
 */
data class StepperState(
    val totalSteps: Int,
    val currentStep: Int,
    val completedSteps: Int,
    val progress: Float,
)

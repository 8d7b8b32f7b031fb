/*
 * Immutable value holding a step count, the current step and a float progress within that step.
 * Equality, hashing and the text form are all built from these three fields.
 */
package app.stories;

public final class StoriesProgressBarState {
   private final int numberOfSteps;
   private final int currentStep;
   private final float stepProgress;

   public StoriesProgressBarState(int numberOfSteps, int currentStep, float stepProgress) {
      super();
      this.numberOfSteps = numberOfSteps;
      this.currentStep = currentStep;
      this.stepProgress = stepProgress;
   }

   public final int getCurrentStep() {
      return this.currentStep;
   }

   public final int getNumberOfSteps() {
      return this.numberOfSteps;
   }

   public final float getStepProgress() {
      return this.stepProgress;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StoriesProgressBarState)) {
         return false;
      } else {
         StoriesProgressBarState state = (StoriesProgressBarState)other;
         // Integer fields are checked first, and stepProgress is compared only when both integer
         // fields match.
         if (this.numberOfSteps != state.numberOfSteps) {
            return false;
         } else if (this.currentStep != state.currentStep) {
            return false;
         } else {
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
            // matches Float.hashCode and keeps equal objects hashing alike.
            return Float.compare(this.stepProgress, state.stepProgress) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // Fields are folded in order with the multiplier 31. Example: steps 3 and current 1 give
      // (3*31+1)*31 = 2914, plus Float.hashCode(stepProgress).
      return (Integer.hashCode(this.numberOfSteps) * 31 + Integer.hashCode(this.currentStep)) * 31 + Float.hashCode(this.stepProgress);
   }

   @Override
   public String toString() {
      return "StoriesProgressBarState(numberOfSteps=" + this.numberOfSteps + ", currentStep=" + this.currentStep + ", stepProgress=" + this.stepProgress + ")";
   }
}

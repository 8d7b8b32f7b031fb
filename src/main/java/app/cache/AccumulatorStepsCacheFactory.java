package app.cache;

import rh.a_2;

public abstract class AccumulatorStepsCacheFactory implements a_2 {
    /**
     * Returns a new AccumulatorStepsCache on each call, never a shared one.
     */
    public static AccumulatorStepsCache create() {
        return new AccumulatorStepsCache();
    }
}

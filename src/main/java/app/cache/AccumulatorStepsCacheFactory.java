/*
 * Static factory that builds a new AccumulatorStepsCache on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class AccumulatorStepsCacheFactory implements Factory {
    public static AccumulatorStepsCache create() {
        return new AccumulatorStepsCache();
    }
}

/*
 * Static factory that builds a new BiometricsCache on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class BiometricsCacheFactory implements Factory {
    public static BiometricsCache create() {
        return new BiometricsCache();
    }
}

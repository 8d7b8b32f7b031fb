package app.cache;

import rh.a_2;

public abstract class BiometricsCacheFactory implements a_2 {
    /**
     * Returns a new BiometricsCache on each call, never a shared one.
     */
    public static BiometricsCache create() {
        return new BiometricsCache();
    }
}

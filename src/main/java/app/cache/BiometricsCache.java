/*
 * Binds the cache key "Biometrics" to Boolean, so the base repository stores and reads a single
 * true or false flag.
 */
package app.cache;

import java.lang.reflect.Type;

import app.cache2.BaseCacheRepository;

public final class BiometricsCache extends BaseCacheRepository {
    @Override // app.cache2.BaseCacheRepository
    public String getKey() {
        return "Biometrics";
    }

    @Override // app.cache2.BaseCacheRepository
    protected Type getValueType() {
        return Boolean.class;
    }
}

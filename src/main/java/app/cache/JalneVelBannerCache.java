/*
 * Binds the cache key "JalneVelBanner" to the JalneVelBanner type, so the base repository stores
 * and reads banner values of that class.
 */
package app.cache;

import java.lang.reflect.Type;

import app.cache2.BaseCacheRepository;

import pt.bravitra.app.data.remote.models.response.jalneVel.JalneVelBanner;

public final class JalneVelBannerCache extends BaseCacheRepository {
    @Override // app.cache2.BaseCacheRepository
    public String getKey() {
        return "JalneVelBanner";
    }

    @Override // app.cache2.BaseCacheRepository
    protected Type getValueType() {
        return JalneVelBanner.class;
    }
}

/*
 * Binds the cache key "SupportedCountries" to the SupportedCountriesResponse type, so the base
 * repository stores and reads the whole response object under that single name.
 */
package app.cache;

import java.lang.reflect.Type;

import app.cache2.BaseCacheRepository;

import pt.bravitra.app.data.remote.models.response.SupportedCountriesResponse;

public final class SupportedCountriesCache extends BaseCacheRepository {
    @Override // app.cache2.BaseCacheRepository
    public String getKey() {
        return "SupportedCountries";
    }

    @Override // app.cache2.BaseCacheRepository
    protected Type getValueType() {
        return SupportedCountriesResponse.class;
    }
}

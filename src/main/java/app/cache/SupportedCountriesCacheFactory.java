/*
 * Static factory that builds a new SupportedCountriesCache on every create call, never shared.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class SupportedCountriesCacheFactory implements Factory {
    public static SupportedCountriesCache create() {
        return new SupportedCountriesCache();
    }
}

package app.cache;

import rh.a_2;

public abstract class SupportedCountriesCacheFactory implements a_2 {
    /**
     * Returns a new SupportedCountriesCache on each call, never a shared one.
     */
    public static SupportedCountriesCache create() {
        return new SupportedCountriesCache();
    }
}

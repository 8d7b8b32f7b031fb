package app.cache;

import rh.a_2;

public abstract class SearchCatalogCacheFactory implements a_2 {
    /**
     * Returns a new SearchCatalogCache on each call, never a shared one.
     */
    public static SearchCatalogCache create() {
        return new SearchCatalogCache();
    }
}

/*
 * Static factory that builds a new SearchCatalogCache on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class SearchCatalogCacheFactory implements Factory {
    public static SearchCatalogCache create() {
        return new SearchCatalogCache();
    }
}

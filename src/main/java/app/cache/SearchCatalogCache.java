/*
 * Ties the data store key "SearchCatalog" to CatalogResponse; it shares that type with the
 * recommendations catalog cache but uses a different key.
 */
package app.cache;

import java.lang.reflect.Type;

import app.cache2.DataStoreCache;

import pt.bravitra.app.data.remote.models.response.CatalogResponse;

public final class SearchCatalogCache extends DataStoreCache {
    @Override // app.cache2.DataStoreCache
    public Type getType() {
        return CatalogResponse.class;
    }

    @Override // app.cache2.DataStoreCache
    public String getKey() {
        return "SearchCatalog";
    }
}

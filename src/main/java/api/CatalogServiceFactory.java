/*
 * Builds a new CatalogService from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class CatalogServiceFactory implements Factory {

    public static CatalogService create(ApiServiceFactory apiServiceFactory) {
        return new CatalogService(apiServiceFactory);
    }

}

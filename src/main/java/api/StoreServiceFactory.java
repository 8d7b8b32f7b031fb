/*
 * Builds a new StoreService from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class StoreServiceFactory implements Factory {

    public static StoreService create(ApiServiceFactory apiServiceFactory) {
        return new StoreService(apiServiceFactory);
    }

}

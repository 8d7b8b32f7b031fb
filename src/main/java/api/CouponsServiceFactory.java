/*
 * Builds a new CouponsService from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class CouponsServiceFactory implements Factory {

    public static CouponsService create(ApiServiceFactory apiServiceFactory) {
        return new CouponsService(apiServiceFactory);
    }

}

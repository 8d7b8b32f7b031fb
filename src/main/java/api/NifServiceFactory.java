/*
 * Builds a new NifService from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class NifServiceFactory implements Factory {

    public static NifService create(ApiServiceFactory apiServiceFactory) {
        return new NifService(apiServiceFactory);
    }

}

/*
 * Builds a new RemoteService from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class RemoteServiceFactory implements Factory {

    public static RemoteService create(ApiServiceFactory apiServiceFactory) {
        return new RemoteService(apiServiceFactory);
    }

}

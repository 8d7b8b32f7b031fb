/*
 * Builds a new ConsentsService from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class ConsentsServiceFactory implements Factory {

    public static ConsentsService create(ApiServiceFactory apiServiceFactory) {
        return new ConsentsService(apiServiceFactory);
    }

}

/*
 * Builds a new PinService from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class PinServiceFactory implements Factory {

    public static PinService create(ApiServiceFactory apiServiceFactory) {
        return new PinService(apiServiceFactory);
    }

}

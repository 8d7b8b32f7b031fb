/*
 * Builds a new TakeAwayService from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class TakeAwayServiceFactory implements Factory {

    public static TakeAwayService create(ApiServiceFactory apiServiceFactory) {
        return new TakeAwayService(apiServiceFactory);
    }

}

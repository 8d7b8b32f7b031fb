/*
 * Builds a new SavingsService from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class SavingsServiceFactory implements Factory {

    public static SavingsService create(ApiServiceFactory apiServiceFactory) {
        return new SavingsService(apiServiceFactory);
    }

}

/*
 * Builds a new SmsRepository from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class SmsRepositoryFactory implements Factory {

    public static SmsRepository create(ApiServiceFactory apiServiceFactory) {
        return new SmsRepository(apiServiceFactory);
    }

}

/*
 * Builds a new PhoneRepository from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class PhoneRepositoryFactory implements Factory {

    public static PhoneRepository create(ApiServiceFactory apiServiceFactory) {
        return new PhoneRepository(apiServiceFactory);
    }

}

/*
 * Builds a new OnboardingRepository from the given ApiServiceFactory on each call, with no caching
 * or sharing.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class OnboardingRepositoryFactory implements Factory {

    public static OnboardingRepository create(ApiServiceFactory apiServiceFactory) {
        return new OnboardingRepository(apiServiceFactory);
    }

}

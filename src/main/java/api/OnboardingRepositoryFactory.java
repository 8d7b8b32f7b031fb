package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class OnboardingRepositoryFactory implements Injectable {

    /**
     * Every call returns a new OnboardingRepository; nothing is cached or shared.
     */
    public static OnboardingRepository create(ApiServiceFactory apiServiceFactory) {
        return new OnboardingRepository(apiServiceFactory);
    }

}

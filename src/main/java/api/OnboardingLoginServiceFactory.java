package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class OnboardingLoginServiceFactory implements Injectable {

    /**
     * Every call returns a new OnboardingLoginService; nothing is cached or shared.
     */
    public static OnboardingLoginService create(ApiServiceFactory apiServiceFactory) {
        return new OnboardingLoginService(apiServiceFactory);
    }

}

/*
 * Builds a new OnboardingLoginService from the given ApiServiceFactory on each call, with no
 * caching or sharing.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class OnboardingLoginServiceFactory implements Factory {

    public static OnboardingLoginService create(ApiServiceFactory apiServiceFactory) {
        return new OnboardingLoginService(apiServiceFactory);
    }

}

/*
 * Builds a new LoyaltyCardService from the given ApiServiceFactory on each call, with no caching
 * or sharing.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class LoyaltyCardServiceFactory implements Factory {

    public static LoyaltyCardService create(ApiServiceFactory apiServiceFactory) {
        return new LoyaltyCardService(apiServiceFactory);
    }

}

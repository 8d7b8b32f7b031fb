/*
 * Builds a new GamificationService from the given ApiServiceFactory on each call, with no caching
 * or sharing.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class GamificationServiceFactory implements Factory {

    public static GamificationService create(ApiServiceFactory apiServiceFactory) {
        return new GamificationService(apiServiceFactory);
    }

}

/*
 * Builds a new ClubsService from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class ClubsServiceFactory implements Factory {

    public static ClubsService create(ApiServiceFactory apiServiceFactory) {
        return new ClubsService(apiServiceFactory);
    }

}

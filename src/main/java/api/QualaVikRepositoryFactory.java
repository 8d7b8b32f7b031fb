/*
 * Builds a new QualaVikRepository on each call, passing the ApiServiceFactory and the
 * QualaVikRemoteConfig to its constructor in that order, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

import remoteconfig.QualaVikRemoteConfig;

public abstract class QualaVikRepositoryFactory implements Factory {

    public static QualaVikRepository create(ApiServiceFactory apiServiceFactory, QualaVikRemoteConfig qualaVikRemoteConfig) {
        return new QualaVikRepository(apiServiceFactory, qualaVikRemoteConfig);
    }

}

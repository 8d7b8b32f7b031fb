/*
 * Builds a new CommunicationBannerService from the given ApiServiceFactory on each call, with no
 * caching or sharing.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class CommunicationBannerServiceFactory implements Factory {

    public static CommunicationBannerService create(ApiServiceFactory apiServiceFactory) {
        return new CommunicationBannerService(apiServiceFactory);
    }

}

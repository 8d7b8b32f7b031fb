/*
 * Builds a new DeviceService from the given ApiServiceFactory on each call, with no caching.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class DeviceServiceFactory implements Factory {

    public static DeviceService create(ApiServiceFactory apiServiceFactory) {
        return new DeviceService(apiServiceFactory);
    }

}

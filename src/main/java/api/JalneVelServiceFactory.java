package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

import remoteconfig.JalneVelFeatureFlag;

public abstract class JalneVelServiceFactory implements Factory {

    /**
     * Every call builds a new JalneVelService with the given feature flag.
     */
    public static JalneVelService create(ApiServiceFactory apiServiceFactory, JalneVelFeatureFlag jalneVelFeatureFlag) {
        return new JalneVelService(apiServiceFactory, jalneVelFeatureFlag);
    }

}

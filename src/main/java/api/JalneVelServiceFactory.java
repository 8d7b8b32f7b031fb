package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

import remoteconfig.JalneVelFeatureFlag;

public abstract class JalneVelServiceFactory implements Injectable {

    /**
     * Every call builds a new JalneVelService with the given feature flag.
     */
    public static JalneVelService create(ApiServiceFactory apiServiceFactory, JalneVelFeatureFlag jalneVelFeatureFlag) {
        return new JalneVelService(apiServiceFactory, jalneVelFeatureFlag);
    }

}

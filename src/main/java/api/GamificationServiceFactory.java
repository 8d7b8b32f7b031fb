package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class GamificationServiceFactory implements Injectable {

    /**
     * Every call returns a new GamificationService; nothing is cached or shared.
     */
    public static GamificationService create(ApiServiceFactory apiServiceFactory) {
        return new GamificationService(apiServiceFactory);
    }

}

package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class LoyaltyCardServiceFactory implements Injectable {

    /**
     * Every call returns a new LoyaltyCardService; nothing is cached or shared.
     */
    public static LoyaltyCardService create(ApiServiceFactory apiServiceFactory) {
        return new LoyaltyCardService(apiServiceFactory);
    }

}

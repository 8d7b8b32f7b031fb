package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class SavingsServiceFactory implements Injectable {

    /**
     * Every call returns a new SavingsService; nothing is cached or shared.
     */
    public static SavingsService create(ApiServiceFactory apiServiceFactory) {
        return new SavingsService(apiServiceFactory);
    }

}

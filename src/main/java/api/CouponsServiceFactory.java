package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class CouponsServiceFactory implements Injectable {

    /**
     * Every call returns a new CouponsService; nothing is cached or shared.
     */
    public static CouponsService create(ApiServiceFactory apiServiceFactory) {
        return new CouponsService(apiServiceFactory);
    }

}

package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class TakeAwayServiceFactory implements Injectable {

    /**
     * Every call returns a new TakeAwayService; nothing is cached or shared.
     */
    public static TakeAwayService create(ApiServiceFactory apiServiceFactory) {
        return new TakeAwayService(apiServiceFactory);
    }

}

package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class ConsentsServiceFactory implements Injectable {

    /**
     * Every call returns a new ConsentsService; nothing is cached or shared.
     */
    public static ConsentsService create(ApiServiceFactory apiServiceFactory) {
        return new ConsentsService(apiServiceFactory);
    }

}

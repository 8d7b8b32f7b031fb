package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

/**
 * Every call returns a new RemoteService; nothing is cached or shared.
 */
public abstract class RemoteServiceFactory implements Injectable {

    public static RemoteService create(ApiServiceFactory apiServiceFactory) {
        return new RemoteService(apiServiceFactory);
    }

}

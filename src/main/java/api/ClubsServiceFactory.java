package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class ClubsServiceFactory implements Injectable {

    /**
     * Every call returns a new ClubsService; nothing is cached or shared.
     */
    public static ClubsService create(ApiServiceFactory apiServiceFactory) {
        return new ClubsService(apiServiceFactory);
    }

}

package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class GarriLiaRepositoryFactory implements Injectable {

    /**
     * Every call returns a new GarriLiaRepository; nothing is cached or shared.
     */
    public static GarriLiaRepository create(ApiServiceFactory apiServiceFactory) {
        return new GarriLiaRepository(apiServiceFactory);
    }

}

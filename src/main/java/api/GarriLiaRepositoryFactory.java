package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class GarriLiaRepositoryFactory implements Factory {

    /**
     * Every call returns a new GarriLiaRepository; nothing is cached or shared.
     */
    public static GarriLiaRepository create(ApiServiceFactory apiServiceFactory) {
        return new GarriLiaRepository(apiServiceFactory);
    }

}

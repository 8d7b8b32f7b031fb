package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class MelneRiaServiceFactory implements Factory {

    /**
     * Every call returns a new MelneRiaService; nothing is cached or shared.
     */
    public static MelneRiaService create(ApiServiceFactory apiServiceFactory) {
        return new MelneRiaService(apiServiceFactory);
    }

}

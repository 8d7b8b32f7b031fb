package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class MelneRiaServiceFactory implements Injectable {

    /**
     * Every call returns a new MelneRiaService; nothing is cached or shared.
     */
    public static MelneRiaService create(ApiServiceFactory apiServiceFactory) {
        return new MelneRiaService(apiServiceFactory);
    }

}

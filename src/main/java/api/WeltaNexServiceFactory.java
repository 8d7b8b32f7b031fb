package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class WeltaNexServiceFactory implements Factory {

    /**
     * Every call returns a new WeltaNexService; nothing is cached or shared.
     */
    public static WeltaNexService create(ApiServiceFactory apiServiceFactory) {
        return new WeltaNexService(apiServiceFactory);
    }

}

package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class CatalogServiceFactory implements Injectable {

    /**
     * Every call returns a new CatalogService; nothing is cached or shared.
     */
    public static CatalogService create(ApiServiceFactory apiServiceFactory) {
        return new CatalogService(apiServiceFactory);
    }

}

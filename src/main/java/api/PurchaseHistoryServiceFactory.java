package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class PurchaseHistoryServiceFactory implements Injectable {

    /**
     * Every call returns a new PurchaseHistoryService; nothing is cached or shared.
     */
    public static PurchaseHistoryService create(ApiServiceFactory apiServiceFactory) {
        return new PurchaseHistoryService(apiServiceFactory);
    }

}

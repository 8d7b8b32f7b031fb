/*
 * Builds a new PurchaseHistoryService from the given ApiServiceFactory on each call, with no
 * caching or sharing.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class PurchaseHistoryServiceFactory implements Factory {

    public static PurchaseHistoryService create(ApiServiceFactory apiServiceFactory) {
        return new PurchaseHistoryService(apiServiceFactory);
    }

}

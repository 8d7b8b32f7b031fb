/*
 * Builds a new ShoppingListService from the given ApiServiceFactory on each call, with no caching
 * or sharing.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class ShoppingListServiceFactory implements Factory {

    public static ShoppingListService create(ApiServiceFactory apiServiceFactory) {
        return new ShoppingListService(apiServiceFactory);
    }

}

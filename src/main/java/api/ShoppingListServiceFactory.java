package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class ShoppingListServiceFactory implements Injectable {

    /**
     * Every call returns a new ShoppingListService; nothing is cached or shared.
     */
    public static ShoppingListService create(ApiServiceFactory apiServiceFactory) {
        return new ShoppingListService(apiServiceFactory);
    }

}

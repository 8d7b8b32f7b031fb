/*
 * Static helper that sets a ShoppingListsActivity's sessionManager field to the given PinStore,
 * with no null check.
 */
package pt.bravitra.app.presentation.shoppinglist.mylists;

import app.session.PinStore;

public abstract class ShoppingListsActivityInjector {

    public static void injectDependency(ShoppingListsActivity shoppingListsActivity, PinStore pinStore) {
        shoppingListsActivity.sessionManager = pinStore;
    }
}

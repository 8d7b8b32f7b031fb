/*
 * Declares a single method that takes a ShoppingListActivity instance.
 */
package app.ui.placeholder;

import pt.bravitra.app.presentation.shoppinglist.ShoppingListActivity;

public interface ShoppingListActivityInjector {
    void injectInto(ShoppingListActivity shoppingListActivity);
}

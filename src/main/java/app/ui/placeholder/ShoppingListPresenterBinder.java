/*
 * Writes the given HomeLoader straight into the activity's homeLoader field; a second call
 * overwrites the earlier value.
 */
package app.ui.placeholder;

import app.session.HomeLoader;

import pt.bravitra.app.presentation.shoppinglist.ShoppingListActivity;

public abstract class ShoppingListPresenterBinder {
    public static void setPresenter(ShoppingListActivity activity, HomeLoader homeLoader) {
        activity.homeLoader = homeLoader;
    }
}

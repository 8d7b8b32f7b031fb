/*
 * Static factory that builds a ShoppingListViewModel by passing its seven dependencies, in the
 * same order, straight to the constructor; each call returns a new instance.
 */
package app.ui.placeholder;

import resources.ResourcesProvider;

import app.session.UserProfileRepository;
import app.session.CatalogManager;
import app.session.CoachmarkManager;
import app.session.HomeLoader;
import app.session.ShoppingListManager;

import pt.bravitra.app.presentation.shoppinglist.ShoppingListViewModel;

import dagger.internal.Factory;
import androidx.lifecycle.SavedStateHandle;

public abstract class ShoppingListModule implements Factory {
    /**
     * The UserProfileRepository arrives under the name accountManager and is passed as the fifth
     * constructor argument.
     */
    public static ShoppingListViewModel provideShoppingListViewModel(SavedStateHandle handle, ResourcesProvider resourcesProvider, ShoppingListManager shoppingListManager, CatalogManager catalogManager, UserProfileRepository accountManager, CoachmarkManager coachmarkManager, HomeLoader homeLoader) {
        return new ShoppingListViewModel(handle, resourcesProvider, shoppingListManager, catalogManager, accountManager, coachmarkManager, homeLoader);
    }
}

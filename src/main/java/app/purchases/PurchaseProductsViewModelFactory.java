package app.purchases;

import app.session.CartRepository;
import app.session.ShoppingListManager;

import dagger.internal.Factory;

import pt.bravitra.app.presentation.purchases.products.PurchaseProductsViewModel;

import resources.ResourcesProvider;
import androidx.lifecycle.SavedStateHandle;

public abstract class PurchaseProductsViewModelFactory implements Factory {

    /*
     * Creates a new purchase products view model.
     */
    public static PurchaseProductsViewModel create(SavedStateHandle savedState,
                                                   ResourcesProvider resourceProvider,
                                                   ShoppingListManager shoppingListManager,
                                                   CartRepository cartRepository) {
            // Creates a new view model on every call. The SavedStateHandle state and the three dependencies
            // are passed through unchanged, in constructor order.
            return new PurchaseProductsViewModel(savedState, resourceProvider,
                    shoppingListManager, cartRepository);
    }
}

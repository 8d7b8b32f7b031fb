package app.purchases;

import androidx.lifecycle.w0_2;

import app.session.CartRepository;
import app.session.ShoppingListManager;

import inject.Injectable;

import pt.bravitra.app.presentation.purchases.products.PurchaseProductsViewModel;

import resources.ResourcesProvider;

public abstract class PurchaseProductsViewModelFactory implements Injectable {

    /*
     * Creates a new purchase products view model.
     */
    public static PurchaseProductsViewModel create(w0_2 savedState,
                                                   ResourcesProvider resourceProvider,
                                                   ShoppingListManager shoppingListManager,
                                                   CartRepository cartRepository) {
            // Creates a new view model on every call. The w0_2 state and the three dependencies
            // are passed through unchanged, in constructor order.
            return new PurchaseProductsViewModel(savedState, resourceProvider,
                    shoppingListManager, cartRepository);
    }
}

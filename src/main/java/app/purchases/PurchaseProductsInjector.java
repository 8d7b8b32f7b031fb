/*
 * Interface with a single inject method that takes a PurchaseProductsActivity.
 */
package app.purchases;

import pt.bravitra.app.presentation.purchases.products.PurchaseProductsActivity;

public interface PurchaseProductsInjector {
    void inject(PurchaseProductsActivity purchaseProductsActivity);
}

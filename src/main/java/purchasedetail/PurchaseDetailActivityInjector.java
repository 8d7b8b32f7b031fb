/*
 * Entry point that fills a PurchaseDetailActivity's dependencies from its component.
 */
package purchasedetail;

import pt.bravitra.app.presentation.purchases.detail.PurchaseDetailActivity;

public interface PurchaseDetailActivityInjector {
    void injectActivity(PurchaseDetailActivity activity);
}

/*
 * Declares the member-injection entry point for ChooseStoreDetailActivity.
 */
package choosestoredetailinjection;

import pt.bravitra.app.presentation.home.choosestore.detail.ChooseStoreDetailActivity;

public interface ChooseStoreDetailInjector {
    void inject(ChooseStoreDetailActivity activity);
}

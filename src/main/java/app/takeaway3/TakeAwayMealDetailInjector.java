/*
 * Interface with a single inject method that takes a TakeAwayMealDetailActivity.
 */
package app.takeaway3;

import pt.bravitra.app.presentation.takeaway.products.detail.TakeAwayMealDetailActivity;

public interface TakeAwayMealDetailInjector {
    void inject(TakeAwayMealDetailActivity takeAwayMealDetailActivity);
}

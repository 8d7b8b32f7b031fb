/*
 * Interface with a single inject method that takes a TakeAwayMenuDetailActivity.
 */
package app.takeaway3;

import pt.bravitra.app.presentation.takeaway.products.detail.TakeAwayMenuDetailActivity;

public interface TakeAwayMenuDetailInjector {
    void inject(TakeAwayMenuDetailActivity takeAwayMenuDetailActivity);
}

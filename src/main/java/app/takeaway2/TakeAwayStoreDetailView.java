/*
 * Declares one bind call that receives a TakeAwayStoreDetailActivity instance.
 */
package app.takeaway2;

import pt.bravitra.app.presentation.takeaway.pickupstore.detail.TakeAwayStoreDetailActivity;

public interface TakeAwayStoreDetailView {
    public void bind(TakeAwayStoreDetailActivity m);
}

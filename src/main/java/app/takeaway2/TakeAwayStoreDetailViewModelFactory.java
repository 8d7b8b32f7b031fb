package app.takeaway2;

import androidx.lifecycle.w0_2;

import app.common.ResourcesProvider;
import app.session.AppCache;
import app.session.PickupStoreRepository;

import pt.bravitra.app.presentation.takeaway.pickupstore.detail.TakeAwayStoreDetailViewModel;

public abstract class TakeAwayStoreDetailViewModelFactory implements rh.a_2 {
    public static TakeAwayStoreDetailViewModel provideViewModel(w0_2 f, ResourcesProvider p, AppCache c, PickupStoreRepository j) {
        // Builds a new view model on every call; the argument order must match the constructor
        // parameters.
        return new TakeAwayStoreDetailViewModel(f, p, c, j);
    }
}

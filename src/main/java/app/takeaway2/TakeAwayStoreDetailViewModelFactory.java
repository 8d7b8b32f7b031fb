/*
 * Dagger factory helper that builds a TakeAwayStoreDetailViewModel from a saved-state handle, a
 * resources provider, an app cache and a pickup store repository, passed in that order.
 */
package app.takeaway2;

import resources.ResourcesProvider;
import app.session.AppCache;
import app.session.PickupStoreRepository;

import pt.bravitra.app.presentation.takeaway.pickupstore.detail.TakeAwayStoreDetailViewModel;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.Factory;

public abstract class TakeAwayStoreDetailViewModelFactory implements Factory {
    public static TakeAwayStoreDetailViewModel provideViewModel(SavedStateHandle f, ResourcesProvider p, AppCache c, PickupStoreRepository j) {
        return new TakeAwayStoreDetailViewModel(f, p, c, j);
    }
}

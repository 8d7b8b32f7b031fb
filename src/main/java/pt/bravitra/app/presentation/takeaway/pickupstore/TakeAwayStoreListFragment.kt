package pt.bravitra.app.presentation.takeaway.pickupstore

import androidx.fragment.app.activityViewModels
import app.stores.locator.BaseStoreListFragment
import com.google.android.gms.maps.model.LatLng
import pt.bravitra.app.data.remote.models.response.Store

/**
 * A page of the pickup-store chooser: the take-away stores that the screen's search finds, the one
 * picked becoming the user's store with the page's button.
 */
class TakeAwayStoreListFragment : BaseStoreListFragment<TakeAwayStoreViewModel>() {

    override val viewModel: TakeAwayStoreViewModel by activityViewModels()

    override fun getStores(latLng: LatLng?) = (requireActivity() as TakeAwayStoreActivityBase).onSearch("", latLng)

    /** A row only shows its store; its radio button picks it. */
    override fun onStoreItemClicked(store: Store) {}

    override fun onStoreDetailsRequested(store: Store) = viewModel.selectStore(store)
}

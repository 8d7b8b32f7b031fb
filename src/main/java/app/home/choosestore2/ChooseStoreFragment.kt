/*
 * Shows the store-choosing screen as a Hilt-injected fragment whose view model is scoped to the
 * fragment. The overridden callbacks send store picks and location searches to that view model.
 * Navigating to a store opens its detail screen through the host activity's navigator, which
 * receives the injected cache.
 */
package app.home.choosestore2

import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pt.bravitra.app.data.remote.models.response.Store
import pt.bravitra.app.presentation.home.choosestore.ChooseStoreActivity
import pt.bravitra.app.presentation.home.choosestore.ChooseStoreViewModel
import app.session.AppCache
import storedetail.launchStoreDetail

@AndroidEntryPoint
internal class ChooseStoreFragment : BaseFragment<ChooseStoreViewModel>() {

    @Inject
    lateinit var cache: AppCache

    override val viewModel: ChooseStoreViewModel by viewModels()

    override fun onStoreSelected(store: Store) {
        viewModel.selectStore(store)
    }

    /**
     * The location may be null and is passed to loadStores unchanged.
     */
    override fun searchNearLocation(lng: LatLng?) {
        viewModel.loadStores(lng)
    }

    override fun navigateToStore(store: Store) {
        // The fragment must be hosted by ChooseStoreActivity, because the unchecked cast throws
        // ClassCastException under any other activity.
        val activity = requireActivity() as ChooseStoreActivity
        activity.navigator.launchStoreDetail(activity, store, cache)
    }

    companion object {
        fun newInstance() = ChooseStoreFragment()
    }
}

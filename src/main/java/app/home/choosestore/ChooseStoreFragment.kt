/*
 * Wires a store-picking screen to its view model: location searches and store selections go to the
 * view model, and a tapped store opens its detail screen through the host activity's navigator.
 */
package app.home.choosestore

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.session.AppCache
import storedetail.launchStoreDetail
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import pt.bravitra.app.data.remote.models.response.Store
import pt.bravitra.app.presentation.home.choosestore.ChooseStoreActivity
import pt.bravitra.app.presentation.home.choosestore.ChooseStoreViewModel

class ChooseStoreFragment : InjectableFragment<ChooseStoreViewModel>() {

    @Inject
    lateinit var cache: AppCache

    private val chooseStoreViewModel: ChooseStoreViewModel by viewModels()

    /**
     * Queued at construction but run only once the lifecycle reaches CREATED, which delays the
     * first use of the lazily created view model until then.
     */
    init {
        lifecycleScope.launchWhenCreated {
            chooseStoreViewModel.initialize()
        }
    }
    override fun getStores(location: LatLng?) {
        chooseStoreViewModel.searchStores(location)
    }

    override fun onStoreDetailsRequested(store: Store) {
        chooseStoreViewModel.selectStore(store)
    }

    override fun onStoreItemClicked(store: Store) {
        // The cast throws if the fragment sits in any other activity.
        val activity = requireActivity() as ChooseStoreActivity
        activity.navigator.launchStoreDetail(activity, store, cache)
    }

    /**
     * Returns the same lazily created instance that the overrides use.
     */
    override val viewModel: ChooseStoreViewModel get() {
        return chooseStoreViewModel
    }

    companion object {

        fun newInstance(): ChooseStoreFragment {
            return ChooseStoreFragment()
        }
    }

}

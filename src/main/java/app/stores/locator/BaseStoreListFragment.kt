/*
 * Shows a list of stores with an action button and loads them near the device location when
 * location permission allows it. setupView creates the adapter, hides the keyboard when the user
 * drags the list, and observes the shared store repository to fill the list and preselect a
 * flagged store. It then starts LocationPermissionCoroutine, which tries the last known location,
 * then a fresh high-accuracy fix, and finally calls the subclass's getStores with the location it
 * found, or with none. The action button hands the selected store to onStoreDetailsRequested.
 */
package app.stores.locator

import adapters.HoldersAdapter
import adapters.StoreListAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.transition.TransitionManager
import androidx.core.content.ContextCompat
import app.keyboard.KeyboardHelper
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import app.databinding.ListWithButtonBinding
import app.ui.decor.InsetDividerDecoration
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.response.Store
import app.di2.LayoutResources
import app.navigation.screens.BaseFragment
import app.lists.ItemListViewModel
import storelist.StoreRepositoryProvider

abstract class BaseStoreListFragment<ViewModel : ItemListViewModel> : BaseFragment<ListWithButtonBinding, ViewModel>() {
    /**
     * Set only from a successful location result and kept on the fragment, so a later view whose
     * fresh fix fails still passes this earlier value; otherwise it stays null.
     */
    private var currentLatLng: LatLng? = null
    private lateinit var storeListAdapter: StoreListAdapter
    /**
     * Created only for the fresh-location request; cancelling it in onDestroyView stops that
     * request once the view is gone.
     */
    private var locationCancelToken: CancellationTokenSource? = null
    override fun onDestroyView() {
        locationCancelToken?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override val layoutResId: Int
        get() = LayoutResources.listWithButton

    override fun setupView(binding: ListWithButtonBinding, viewModel: ViewModel) {
        // Must be assigned before the observers and click listeners below run, because they read
        // this lateinit adapter.
        storeListAdapter = StoreListAdapter(::onStoreItemClicked)

        binding.actionButton.setOnClickListener { onActionClick() }

        binding.itemList.run {
            addItemDecoration(
                InsetDividerDecoration(requireContext(), 10)
            )

            adapter = storeListAdapter
            setHoldersAdapter(HoldersAdapter())

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Only a user drag hides the keyboard; programmatic scrolls such as
                    // scrollToPosition(0) settle without dragging.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        KeyboardHelper.hideKeyboard(requireActivity())
                    }
                }
            })
        }

        StoreRepositoryProvider.storeRepository
            .observe(viewLifecycleOwner) { result ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Preselect the first flagged store when nothing is selected yet.
                    if (storeListAdapter.selectedStore == null) {
                        // Runs only while nothing is selected, so a store the user picked survives
                        // later repository updates.
                        storeListAdapter.selectedStore = result.first.firstOrNull { it.isDefault }
                    }

                    storeListAdapter.updateItems(result.first)
                    // New results replace the old list, so the view jumps back to the first store.
                    binding.itemList.scrollToPosition(0)
                }
            }

        // The placeholder rows follow the loading flag only when location isn't requested; the
        // value is force-unwrapped, so a null emission is not expected here.
        if (!shouldRequestLocation()) {
            viewModel.loading.observe(viewLifecycleOwner) { loading ->
                TransitionManager.beginDelayedTransition(binding.itemList)
                binding.itemList.showHolders(loading!!)
            }
        }

        // The permission check and location lookup start once the view lifecycle reaches CREATED.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            LocationPermissionCoroutine(viewModel).run()
        }
    }

    /**
     * Returning true skips the loading-placeholder observer set up in setupView.
     */
    protected open fun shouldRequestLocation(): Boolean {
        return false
    }

    /**
     * Loads the stores, near [latLng] when a location is known.
     *
     * @param latLng the current location, or null when it isn't available.
     */
    abstract fun getStores(latLng: LatLng? = null)

    /**
     * Called when a store in the list is clicked.
     *
     * @param store that was clicked.
     */
    abstract fun onStoreItemClicked(store: Store)

    /**
     * Called with the selected store when the action button is clicked.
     *
     * @param store currently selected.
     */
    abstract fun onStoreDetailsRequested(store: Store)

    private fun onActionClick() {
        // With no store selected, the button does nothing.
        storeListAdapter.selectedStore?.let {
            onStoreDetailsRequested(it)
        }
    }

    private inner class LocationPermissionCoroutine(private val viewModel: ViewModel) {
        suspend fun run() {
            // Both coarse and fine access must be granted; with only coarse, stores load without a
            // location.
            val granted = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }

            if (granted) {
                val client = LocationServices.getFusedLocationProviderClient(requireActivity())

                // The result arrives through a listener, so run returns before any stores are
                // requested.
                client.lastLocation.addOnCompleteListener { task ->
                    handleLocationResult(viewModel, client, task)
                }
            } else {
                getStores()
            }
        }

        private fun handleLocationResult(
            viewModel: ViewModel,
            client: FusedLocationProviderClient,
            task: Task<Location>,
        ) {
            // A failed lookup loads stores without a location, while a successful lookup with no
            // cached location falls through to a fresh request.
            if (task.isSuccessful) {
                if (task.result != null) {
                    currentLatLng = LatLng(task.result.latitude, task.result.longitude)
                    getStores(currentLatLng)
                } else {
                    // No cached location: ask for a fresh one.
                    locationCancelToken = CancellationTokenSource()
                    // Loading is shown while the fresh fix is pending.
                    viewModel.setLoading(true)

                    client.getCurrentLocation(
                        Priority.PRIORITY_HIGH_ACCURACY, locationCancelToken!!.token
                    ).addOnCompleteListener {
                        onLocationFetched(it)
                    }
                }
            } else {
                getStores()
            }
        }

        private fun onLocationFetched(task: Task<Location>) {
            // A failed or empty fix still calls getStores, so the list loads in every case, with
            // the earlier location or null.
            if (task.isSuccessful && task.result != null) {
                currentLatLng = LatLng(task.result.latitude, task.result.longitude)
            }

            getStores(currentLatLng)
        }
    }
}

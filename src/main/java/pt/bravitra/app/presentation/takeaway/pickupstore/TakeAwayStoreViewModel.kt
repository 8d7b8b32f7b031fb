/*
 * Each search loads the stores through HomeLoader. It keeps the pickup stores whose name, city or
 * address contains the query and orders them by nearness to the location. The list goes into
 * stores and, paired with that location, into StoreRepositoryProvider for the list pages.
 * selectStore saves the choice through HomeLoader and only then sets chosen, which the chooser
 * activity observes to finish. Both methods run inside runWithLoading(true) and pass anything
 * thrown to handleError.
 */
package pt.bravitra.app.presentation.takeaway.pickupstore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.lists.ItemListViewModel
import app.session.HomeLoader
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.response.Store
import storelist.StoreRepositoryProvider

/**
 * The pickup stores to choose from: the stores that take take-away orders, those matching the
 * search, nearest first when the location is known (also handed to the store-list pages). The one
 * chosen becomes the user's store.
 */
class TakeAwayStoreViewModel(
    stateHandle: SavedStateHandle,
    private val homeLoader: HomeLoader,
) : ItemListViewModel(stateHandle) {

    private val storesData = MutableLiveData<List<Store>>(emptyList())
    val stores: LiveData<List<Store>> = storesData

    /**
     * Stays null until a selection is saved, so the chooser's observer does not close the screen
     * at start.
     */
    private val chosenData = MutableLiveData<Store?>(null)
    val chosen: LiveData<Store?> = chosenData

    fun onSearch(query: String, location: LatLng?) {
        viewModelScope.launch {
            runWithLoading(true) {
                try {
                    // The query is trimmed first, so an empty or blank query becomes "". Every
                    // text contains "", so all pickup stores pass.
                    storesData.value = homeLoader.loadStores().getOrThrow()
                        .filter { it.isPickupStore && listOf(it.displayName, it.city, it.address).any { text -> text.contains(query.trim(), ignoreCase = true) } }
                        .sortedBy { store -> location?.let { distance(it, store) } ?: 0.0 }
                    // Reads the value set on the line above, so the non-null assertion holds;
                    // nothing is published when loading or filtering throws.
                    StoreRepositoryProvider.storeRepository.value = storesData.value!! to location
                } catch (e: Throwable) {
                    handleError(e)
                }
            }
        }
    }

    fun selectStore(store: Store) {
        viewModelScope.launch {
            runWithLoading(true) {
                try {
                    homeLoader.updateStore(store).getOrThrow()
                    // Set only after updateStore succeeds. On failure it stays as it was and the
                    // chooser stays open.
                    chosenData.value = store
                } catch (e: Throwable) {
                    handleError(e)
                }
            }
        }
    }

    /**
     * Returns the sum of the squared differences in latitude and longitude, in degrees. It is used
     * only for ordering, so no root is taken. For example, differences of 1 and 2 give 5.0.
     */
    private fun distance(location: LatLng, store: Store): Double {
        val lat = store.coordinates.lat - location.latitude
        val lng = store.coordinates.lng - location.longitude
        return lat * lat + lng * lng
    }
}

package pt.bravitra.app.presentation.home.choosestore

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.lists.ItemListViewModel
import app.session.HomeLoader
import com.google.android.gms.maps.model.LatLng
import core.result.Result
import core.result.onSuccess
import events.AppEvents
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.response.Store
import resources.ResourcesProvider
import storelist.StoreRepositoryProvider

/**
 * The store chooser: loads the stores (the user's own marked), shows them nearest the user first
 * once a location is known, narrows them to a search, and makes the one picked the user's store.
 */
class ChooseStoreViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val homeLoader: HomeLoader,
) : ItemListViewModel(stateHandle) {

    private var stores: List<Store> = emptyList()
    private var location: LatLng? = null
    private var query = ""

    /** Loads the stores; a failure shows as the screen's error and leaves the list as it was. */
    suspend fun initialize() {
        runWithLoading(true) {
            when (val result = homeLoader.loadStores()) {
                is Result.Success -> {
                    stores = result.value
                    show()
                }
                is Result.Failure -> handleError(result.error)
            }
        }
    }

    /** Loads the stores, nearest [location] first when it is known. */
    fun loadStores(location: LatLng?) {
        this.location = location
        viewModelScope.launch { initialize() }
    }

    fun searchStores(location: LatLng?) {
        this.location = location
        show()
    }

    fun searchStores(query: String, location: LatLng?) {
        this.query = query
        searchStores(location)
    }

    /** Makes [store] the user's store; the app hears of it once the change is saved. */
    fun selectStore(store: Store) {
        viewModelScope.launch {
            runWithLoading(true) {
                homeLoader.updateStore(store).onSuccess { AppEvents.emit() }
            }
        }
    }

    private fun show() {
        val found = stores.filter { store ->
            listOf(store.name, store.displayName, store.address, store.city, store.location).any { it.contains(query.trim(), ignoreCase = true) }
        }
        // With no location of its own, the order the chooser's pages found is kept.
        val location = location ?: StoreRepositoryProvider.storeRepository.value?.second
        StoreRepositoryProvider.storeRepository.value = (location?.let { here -> found.sortedBy { distance(here, it) } } ?: found) to location
    }

    private fun distance(from: LatLng, store: Store): Float {
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, store.coordinates.lat, store.coordinates.lng, result)
        return result[0]
    }
}

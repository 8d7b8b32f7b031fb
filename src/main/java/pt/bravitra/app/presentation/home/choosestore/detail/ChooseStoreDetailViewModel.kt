/*
 * Overrides store selection so that the chosen store is saved through the home loader while the
 * inherited loading wrapper runs. App events are emitted only when that update reports success, so
 * a failed update produces no event.
 */
package pt.bravitra.app.presentation.home.choosestore.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import events.AppEvents
import kotlinx.coroutines.launch
import resources.ResourcesProvider
import pt.bravitra.app.data.remote.models.response.Store
import core.result.onSuccess
import app.session.AppCache
import app.session.HomeLoader
import app.store.map.StoreViewModel

class ChooseStoreDetailViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    cache: AppCache,
    private val storeManager: HomeLoader,
) : StoreViewModel(stateHandle, resourcesProvider, cache) {


    override fun selectStore(store: Store) {
        viewModelScope.launch {
            runWithLoading(true) {
                val result = storeManager.updateStore(store)
                result.onSuccess { AppEvents.emit() }
            }
        }
    }


    override fun onCleared() {}

}

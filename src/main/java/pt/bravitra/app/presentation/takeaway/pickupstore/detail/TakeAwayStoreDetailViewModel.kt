/*
 * Overrides StoreViewModel's selectStore so that choosing a store goes through
 * PickupStoreRepository.choosePickupStore, inside runWithLoading(true), instead of the base
 * behaviour.
 */
package pt.bravitra.app.presentation.takeaway.pickupstore.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.session.AppCache
import app.session.PickupStoreRepository
import app.store.map.StoreViewModel
import core.result.Result
import events.AppEvents
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.response.Store
import resources.ResourcesProvider

/** The detail of a take-away store: its button makes it the pickup store; a failure shows as the screen's error. */
class TakeAwayStoreDetailViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    cache: AppCache,
    private val pickupStoreRepository: PickupStoreRepository,
) : StoreViewModel(stateHandle, resourcesProvider, cache) {

    override fun selectStore(store: Store) {
        viewModelScope.launch {
            runWithLoading(true) {
                // A Success only calls AppEvents.emit(). A Failure hands its error to handleError,
                // and this view model keeps no other state about the choice.
                when (val result = pickupStoreRepository.choosePickupStore(store)) {
                    is Result.Success -> AppEvents.emit()
                    is Result.Failure -> handleError(result.error)
                }
            }
        }
    }
}

package app.session

import core.result.Result
import core.result.runSuspendCatching
import pt.bravitra.app.data.local.models.stores.StoreSchedule
import pt.bravitra.app.data.remote.models.response.Store

/**
 * The store the user's take-away orders are picked up at, which is the user's store: a store
 * becomes it once the take-away service gives its pickup hours.
 */
class PickupStoreRepository(
    private val homeLoader: HomeLoader,
    private val takeAwayRepository: TakeAwayRepository,
) {
    /** Makes [store] the pickup store; its pickup hours. A failed call leaves the user's store as it was. */
    suspend fun choosePickupStore(store: Store): Result<List<StoreSchedule>> = runSuspendCatching {
        val schedules = takeAwayRepository.fetchSchedules(store.id)
        homeLoader.updateStore(store).getOrThrow()
        schedules
    }
}

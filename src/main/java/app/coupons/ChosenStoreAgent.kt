package app.coupons

import api.StoreService
import app.cache.StoreDefaultKey
import data.cache.FlowCachedValue
import pt.bravitra.app.data.remote.models.response.Store

/** The store the user chose, kept as the user's default store on the server. */
class ChosenStoreAgent(
    private val service: StoreService,
    localDataProvider: StoreDefaultKey,
) : FlowCachedValue<Unit, Store>(localDataProvider = localDataProvider) {

    // Durations in seconds (30 minutes, 7 days)
    override val staleTime = 1_800L
    override val expiryTime = 604_800L

    override val fromNetwork: suspend (Unit) -> Store = { service.getDefaultStore() }

    /** The server takes the new default first; the store is kept only once it has. */
    suspend fun updateStore(store: Store) {
        service.setDefault(store.id)
        save(Unit, store)
    }
}

/*
 * Loads the store list and switches the chosen store by delegating to the injected agents and
 * managers, and keeps no state of its own. loadStores refreshes the stores, then refreshes the
 * chosen store and flags the matching entry. updateStore refreshes every section agent, saves the
 * picked store as chosen, and then fetches the coupons list, in that order.
 */
package app.session

import app.coupons.BannerRefresher
import app.coupons.CatalogSearchCache
import app.coupons.CategoriesCache
import app.coupons.ChosenStoreAgent
import app.coupons.CouponsRepository
import app.coupons.FlyerSearchCacheTask
import app.coupons.RecommendationsCache
import app.coupons.StoreCache
import app.coupons.UserProfileAgent
import core.result.onSuccess
import core.result.runSuspendCatching
import core.result.runSuspendCatchingAlt
import pt.bravitra.app.data.remote.models.response.Store

class HomeLoader(
    private val chosenStoreAgent: ChosenStoreAgent,
    private val userProfileAgent: UserProfileAgent,
    private val storesAgent: StoreCache,
    private val authManager: SessionManager,
    private val flyersAgent: FlyerSearchCacheTask,
    private val categoriesAgent: CategoriesCache,
    private val communicationBannerAgent: BannerRefresher,
    private val recommendationsCatalogResponsesAgent: RecommendationsCache,
    private val searchCatalogResponsesAgent: CatalogSearchCache,
    private val couponsAgent: CouponsRepository,
    private val couponsManager: CouponsManager,
) {

    /**
     * Runs the six refreshes one after another in this order, so an exception from any of them
     * skips the ones after it.
     */
    private suspend fun doRefreshSections()  {
        categoriesAgent.refreshAll()
        flyersAgent.refreshAll()
        communicationBannerAgent.refresh()
        recommendationsCatalogResponsesAgent.refreshAll()
        searchCatalogResponsesAgent.refreshAll()
        couponsAgent.refresh()
    }

    private suspend fun syncCouponsInternal() = couponsManager.fetchCouponsList()

    private suspend fun reloadChosenStoreInternal() = chosenStoreAgent.refresh(Unit)

    suspend fun refreshChosenStore() = runSuspendCatchingAlt {
       reloadChosenStoreInternal()
   }

    /**
     * storesAgent.refresh runs outside runSuspendCatching, so its exception leaves loadStores
     * directly. The chosen-store marking runs only through onSuccess, and otherwise the list comes
     * back unmarked.
     */
    suspend fun loadStores() = run {
        var stores = storesAgent.refresh(Unit)
        // Mark the currently chosen store in the loaded list
        refreshChosenStore().onSuccess { chosenStore ->
            val index = stores.indexOfFirst { store ->
                chosenStore?.let { store.id == it.id } == true
            }

            if (index != -1) {
                // Builds a new list rather than changing the one from storesAgent, and other
                // entries keep their own isChosen value.
                stores = stores.toMutableList().also { newStores ->
                    newStores[index] = newStores[index].copy(isChosen = true)
                }
            }
        }

        runSuspendCatching { stores }
    }
    val observeChosenStore
        get() =  chosenStoreAgent.observe(Unit)

    suspend fun updateStore(store: Store) = runSuspendCatching {
        doRefreshSections()
        chosenStoreAgent.updateStore(store.copy(isChosen = true))
        syncCouponsInternal()
    }
}

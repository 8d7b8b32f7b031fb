/*
 * Backs the debug cache screen. The injected caches sit in one list whose class names make up the
 * picker, and the picked position indexes into it for showing, refreshing and clearing. Each
 * action ends by reading what the selected entry keeps, from memory first and then from its store,
 * and posting it as text to the title LiveData. Entries are told apart at run time: an AgentBase
 * holds a single value, a CacheGroup a set of agents, and any other entry shows empty text.
 */
package pt.bravitra.app.presentation.debug.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cache.CouponsListKey
import app.coupons.BannerRefresher
import app.coupons.CatalogSearchCache
import app.coupons.CategoriesCache
import app.coupons.ChosenStoreAgent
import app.coupons.ClubCache
import app.coupons.CouponsRepository
import app.coupons.FlyerSearchCacheTask
import app.coupons.FuelBenefitsRefresh
import app.coupons.GarriLiaStatusCache
import app.coupons.GenericCache
import app.coupons.JalneVelCache
import app.coupons.LoyaltyCardCache
import app.coupons.LoyaltyRefresh
import app.coupons.PromotionCache
import app.coupons.RecommendationsCache
import app.coupons.SavingsRefresh
import app.coupons.ServiceRefresh
import app.coupons.StoreCache
import app.coupons.TermsPrivacyConsentRepository
import app.coupons.UserProfileAgent
import app.navigation.screens.BaseViewModel
import data.cache.AgentBase
import data.cache.CacheGroup
import resources.ResourcesProvider

/**
 * The cache inspector: the app's cached values by name; the one selected shows what is kept for it,
 * and can be refreshed or cleared.
 */
class CacheViewModel(
    state: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    genericCache: GenericCache,
    categoriesCache: CategoriesCache,
    clubCache: ClubCache,
    promotionCache: PromotionCache,
    chosenStoreAgent: ChosenStoreAgent,
    couponsCache: CouponsListKey,
    bannerRefresher: BannerRefresher,
    termsPrivacyConsentRepository: TermsPrivacyConsentRepository,
    couponsRepository: CouponsRepository,
    flyerSearchCacheTask: FlyerSearchCacheTask,
    fuelBenefitsRefresh: FuelBenefitsRefresh,
    loyaltyRefresh: LoyaltyRefresh,
    garriLiaStatusCache: GarriLiaStatusCache,
    serviceRefresh: ServiceRefresh,
    loyaltyCardCache: LoyaltyCardCache,
    recommendationsCache: RecommendationsCache,
    savingsRefresh: SavingsRefresh,
    catalogSearchCache: CatalogSearchCache,
    jalneVelCache: JalneVelCache,
    storeCache: StoreCache,
    userProfileAgent: UserProfileAgent,
) : BaseViewModel(state) {

    /**
     * positions() names these entries in this order, and the index it hands back is used against
     * this same list, so both depend on one order.
     */
    private val caches: List<Any> = listOf(
        genericCache, categoriesCache, clubCache, promotionCache, chosenStoreAgent, bannerRefresher, termsPrivacyConsentRepository,
        couponsRepository, flyerSearchCacheTask, fuelBenefitsRefresh, loyaltyRefresh, garriLiaStatusCache, serviceRefresh,
        loyaltyCardCache, recommendationsCache, savingsRefresh, catalogSearchCache, jalneVelCache, storeCache, userProfileAgent,
    )
    /**
     * Starts at the first entry, so an action before any selection works on it.
     */
    private var selected = 0
    private val title = MutableLiveData("")

    /**
     * Uses the simple name of the run-time class, so each name follows the implementing class.
     */
    fun positions(): List<String> = caches.map { it.javaClass.simpleName }

    fun titleContent(): LiveData<String> = title

    /**
     * Takes an index from the list given by positions().
     */
    suspend fun onPositionSelected(position: Int) {
        selected = position
        show()
    }

    suspend fun refreshCache() {
        // Refreshes a single agent, or every agent of a group; any other entry is only shown
        // again.
        when (val cache = caches[selected]) {
            is AgentBase<*, *> -> cache.refresh()
            is CacheGroup<*> -> cache.refreshAll()
        }
        // Shows again afterwards, so the title reflects what the refresh kept.
        show()
    }

    /** Only a single cached value can be cleared; a group of them keeps its entries. */
    suspend fun clearCache() {
        (caches[selected] as? AgentBase<*, *>)?.clear()
        show()
    }

    /**
     * The memory provider wins, and the store is read only when memory has nothing. A group gives
     * one line for each agent with a value; for example, two filled agents and one empty agent
     * give two lines.
     */
    private suspend fun show() {
        val kept = when (val cache = caches[selected]) {
            is AgentBase<*, *> -> (cache.memoryDataProvider.load() ?: cache.store?.load())?.value
            is CacheGroup<*> -> cache.getValues().mapNotNull { (it.memoryDataProvider.load() ?: it.store?.load())?.value }.joinToString("\n")
            else -> null
        }
        // postValue lets a suspend caller off the main thread update it. A null, as for an entry
        // of neither kind or one with nothing kept, shows as empty text.
        title.postValue(kept?.toString().orEmpty())
    }
}

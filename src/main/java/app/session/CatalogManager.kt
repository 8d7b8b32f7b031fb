package app.session

import app.coupons.CatalogSearchCache
import app.coupons.CategoriesCache
import app.coupons.ChosenStoreAgent
import app.coupons.FlyerSearchCacheTask
import app.coupons.RecommendationsCache
import app.coupons.UserProfileAgent
import core.result.Result
import core.result.runSuspendCatching
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.products.Category
import pt.bravitra.app.data.remote.models.request.parameters.RecommendationsParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchCategoriesParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchFlyersParameters
import pt.bravitra.app.data.remote.models.response.CatalogResponse
import pt.bravitra.app.data.remote.models.response.Flyer

/**
 * The catalogue as the screens see it, read through the catalogue caches for the chosen store and
 * the signed-in user.
 */
@Suppress("UNCHECKED_CAST")
class CatalogManager(
    private val searchCatalogResponsesAgent: CatalogSearchCache,
    private val categoriesAgent: CategoriesCache,
    private val recommendationsCatalogResponsesAgent: RecommendationsCache,
    private val flyersAgent: FlyerSearchCacheTask,
    private val chosenStoreAgent: ChosenStoreAgent,
    private val userProfileAgent: UserProfileAgent,
) {

    /** A scanned code is looked up on the server each time; other searches may come from the cache. */
    suspend fun searchCatalog(
        parameters: SearchCatalogParameters,
        isBarcodeSearch: Boolean = false,
    ): Result<CatalogResponse> = runSuspendCatching {
        if (isBarcodeSearch) searchCatalogResponsesAgent.refresh(parameters)
        searchCatalogResponsesAgent.getValue(parameters) as CatalogResponse
    }

    /** The categories of the chosen store that hold promotions. */
    fun observeCategories(): Flow<List<Category>> = chosenStoreAgent.observe(Unit).flatMapLatest { store ->
        categoriesAgent.getFlow(SearchCategoriesParameters(storeId = store.id, hasPromo = true))
            .map { it as List<Category> }
    }

    /** The products recommended to the user, one page of them. */
    fun getProducts(page: Int, pageSize: Int): Flow<List<CatalogProduct>> = userProfileAgent.observe(Unit).flatMapLatest { user ->
        val parameters = RecommendationsParameters(
            page = page,
            pageSize = pageSize,
            userHasLoyaltyCardApproved = user.ompdId.isNotEmpty(),
            ompdCard = user.ompdId,
        )
        recommendationsCatalogResponsesAgent.getFlow(parameters).map { (it as CatalogResponse).products }
    }

    /** The promotion flyers of the chosen store. */
    fun getCategoryRules(): Flow<List<Flyer?>> = chosenStoreAgent.observe(Unit).flatMapLatest { store ->
        flyersAgent.getFlow(SearchFlyersParameters(storeId = store.id)).map { it as List<Flyer?> }
    }

    /** Marks every catalogue section stale, so each is fetched again when next read. */
    suspend fun refresh() {
        searchCatalogResponsesAgent.refreshAll()
        categoriesAgent.refreshAll()
        recommendationsCatalogResponsesAgent.refreshAll()
        flyersAgent.refreshAll()
    }
}

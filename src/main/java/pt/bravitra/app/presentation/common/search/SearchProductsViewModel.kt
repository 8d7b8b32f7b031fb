package pt.bravitra.app.presentation.common.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.CatalogService
import app.navigation.screens.BaseViewModel
import app.productitem.ProductItemState
import app.session.CatalogManager
import app.session.FilterResult
import app.session.RecentSearches
import app.session.ShoppingListManager
import app.shoppinglist.ShoppingListStore
import core.result.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import product.list.preview.ProductItemListState
import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import pt.bravitra.app.data.remote.exceptions.base.BaseException
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters
import pt.bravitra.app.data.remote.models.response.Tag
import pt.bravitra.app.presentation.common.search.models.Brand
import pt.bravitra.app.presentation.common.search.models.FilterData
import resources.ResourcesProvider

/**
 * A product search: the text typed suggests the catalogue's tags, a search for a text (or a tag)
 * is kept among the recent searches, and its results can be sorted and kept to some of their
 * brands. Each product found can go on the shopping list and come off it again.
 */
class SearchProductsViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val catalogManager: CatalogManager,
    private val catalogService: CatalogService,
    private val recentSearches: RecentSearches,
    private val shoppingListManager: ShoppingListManager,
) : BaseViewModel(stateHandle), ShoppingListStore {

    /** The text searched for last. */
    val query = MutableStateFlow("")

    /** The tags that match the text being typed. */
    val tags = MutableStateFlow<List<Tag>>(emptyList())

    /** The recent searches, the latest first. */
    val recent = MutableStateFlow(recentSearches.getRecentSearches().reversed())

    /** The products found, or null before the first search. */
    val results = MutableStateFlow<ProductItemListState?>(null)

    /** How many products the catalogue has for the search, over all its pages. */
    val totalHits = MutableStateFlow(0)

    val filterData = MutableStateFlow(FilterData())

    private var products: List<CatalogProduct> = emptyList()

    /** The search running now; a newer search ends it, so its results don't cover the newer ones. */
    private var searchJob: Job? = null

    /** The tag lookup of the text being typed; a search ends it, so its tags don't cover the results. */
    private var tagLookup: Job? = null

    /** Suggests the tags that hold the text, once it is long enough to tell them apart. */
    fun onTextChanged(text: String) {
        tagLookup?.cancel()
        if (text.trim().length < MIN_TAG_TEXT) {
            tags.value = emptyList()
            return
        }
        tagLookup = viewModelScope.launch {
            tags.value = try {
                catalogService.searchTags(text.trim())
            } catch (exception: BaseException) {
                emptyList()
            }
        }
    }

    /** Searches for a new text, with no brand kept; a blank text searches nothing. */
    fun search(text: String) {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return
        recentSearches.addRecentSearch(trimmed)
        recent.value = recentSearches.getRecentSearches().reversed()
        query.value = trimmed
        tagLookup?.cancel()
        tags.value = emptyList()
        filterData.value = filterData.value.copy(brands = emptyList())
        runSearch()
    }

    /** The sort criteria of the catalogue, with the search's filters as they stand. */
    suspend fun loadFilters(): FilterResult = try {
        val criteria = filterData.value.sortCriteria.ifEmpty { catalogService.getCriteria() }
        filterData.value = filterData.value.copy(sortCriteria = criteria)
        FilterResult.SuccessResult(filterData.value)
    } catch (exception: BaseException) {
        FilterResult.ErrorResult.FailureResult(exception)
    }

    /** Searches the same text again, sorted and kept to the brands as [data] says. */
    fun applyFilters(data: FilterData) {
        filterData.value = data
        runSearch()
    }

    private fun runSearch() {
        val filters = filterData.value
        val parameters = SearchCatalogParameters(
            pageSize = PAGE_SIZE,
            text = query.value,
            brands = filters.selectedBrandIds,
            sortBy = filters.selectedSort,
        )
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            when (val result = catalogManager.searchCatalog(parameters)) {
                is Result.Success -> {
                    products = result.value.products.map { it.copy(cartQuantity = findShoppingListProduct(it.id)?.quantity ?: 0) }
                    totalHits.value = result.value.totalHits
                    // The brands to filter by are those of the unfiltered results.
                    if (filters.brands.isEmpty()) {
                        filterData.value = filters.copy(brands = products.map { it.brand }.distinctBy { it.id }.map { Brand(it) })
                    }
                }
                is Result.Failure -> {
                    products = emptyList()
                    totalHits.value = 0
                    handleError(result.error)
                }
            }
            results.value = ProductItemListState.fromProducts(products, resourcesProvider)
        }
    }

    override fun findCatalogProduct(productId: String): CatalogProduct = products.first { it.id == productId }

    override fun updateCatalogProduct(product: CatalogProduct) {
        products = products.map { if (it.id == product.id) product else it }
        val list = results.value?.productList ?: return
        list[list.indexOfFirst { it.id == product.id }] = ProductItemState.createState(product, resourcesProvider)
    }

    override fun findShoppingListProduct(productId: String): ShoppingListProduct? = shoppingListManager.getProduct(productId)

    override fun getShoppingListDao(): ShoppingListManager = shoppingListManager

    private companion object {
        const val MIN_TAG_TEXT = 2
        const val PAGE_SIZE = 24
    }
}

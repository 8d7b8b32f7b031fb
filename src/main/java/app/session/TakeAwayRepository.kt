package app.session

import api.TakeAwayService
import app.retrofit.errors.ApiResult
import pt.bravitra.app.data.local.models.stores.StoreSchedule
import pt.bravitra.app.data.local.models.takeaway.TakeAwayCategory
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct

/**
 * The take-away service's calls for the take-away screens: a failed call throws its BaseException,
 * except placing an order, whose outcome comes back as a UiState, and the status, as a
 * TakeAwayResult.
 */
class TakeAwayRepository(private val takeAwayService: TakeAwayService) {

    suspend fun fetchStatus(): TakeAwayResult = when (val result = takeAwayService.fetchStatus()) {
        is ApiResult.ApiResultSuccess -> TakeAwayResult.Success(result.data)
        is ApiResult.ApiResultError -> TakeAwayResult.Failure(result.exception)
    }

    suspend fun fetchSchedules(storeId: Int): List<StoreSchedule> = takeAwayService.fetchTakeAwaySchedules(storeId).orThrow()

    suspend fun fetchCategories(storeId: Int, language: String): List<TakeAwayCategory> =
        takeAwayService.fetchCategories(storeId, language).orThrow()

    suspend fun fetchProducts(category: String, page: Int, language: String, storeId: Int): List<TakeAwayProduct> =
        takeAwayService.fetchCategoryProducts(category, page, language, storeId, 0).orThrow()

    suspend fun fetchOrders(): List<TakeAwayOrder> = takeAwayService.fetchOrders().orThrow()

    suspend fun cancelOrder(orderId: String) = takeAwayService.cancelOrder(orderId).orThrow()

    /** The placed order as the backend returns it, else its message, else the failure. */
    suspend fun placeOrder(order: TakeAwayOrder): UiState = when (val result = takeAwayService.placeOrder(order)) {
        is ApiResult.ApiResultSuccess -> result.data.order?.let { UiState.DataState(it) } ?: UiState.MessageState(result.data.message)
        is ApiResult.ApiResultError -> UiState.ErrorState(result.exception)
    }

    private fun <T> ApiResult<T>.orThrow(): T = when (this) {
        is ApiResult.ApiResultSuccess -> data
        is ApiResult.ApiResultError -> throw exception
    }
}

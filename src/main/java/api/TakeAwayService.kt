/*
 * Wraps the take-away endpoints for orders, catalogue browsing, status and store schedules as
 * suspend functions. Each function forwards its arguments unchanged to one TakeAwayApi call inside
 * the inherited safeApiCall.
 */
package api

import app.network2.ApiServiceFactory
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import pt.bravitra.app.data.remote.endpoints.TakeAwayApi
import pt.bravitra.app.data.remote.models.request.TakeAwayOrderCancellationRequest

class TakeAwayService(serviceCreator: ApiServiceFactory) : ApiService() {
    /**
     * The client is built once, when the service is constructed, and every method reuses it.
     */
    private val api: TakeAwayApi = serviceCreator.createService(TakeAwayApi::class.java, ApiServiceFactory.AuthenticationType.FULL_AUTHENTICATION)

    /**
     * Callers pass only the order ID, and it is wrapped here in the request body the endpoint
     * expects.
     */
    suspend fun cancelOrder(orderID: String) = safeApiCall { api.cancelOrder(TakeAwayOrderCancellationRequest(orderID)) }

    suspend fun fetchCategories(filterMerchantId: Int, language: String) = safeApiCall { api.categories(filterMerchantId, language) }

    suspend fun fetchCategoryProducts(category: String, page: Int, language: String, filterMerchantId: Int, assortmentId: Int) = safeApiCall { api.categoryProducts(category, page, language, filterMerchantId, assortmentId) }

    suspend fun fetchOrders() = safeApiCall { api.orders() }

    suspend fun placeOrder(order: TakeAwayOrder) = safeApiCall { api.placeOrder(order) }

    suspend fun fetchStatus() = safeApiCall { api.status() }

    suspend fun fetchTakeAwaySchedules(storeId: Int) = safeApiCall { api.takeAwaySchedules(storeId) }
}

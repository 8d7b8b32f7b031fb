/*
 * Drives take-away ordering: menu categories and their products, listing, placing and cancelling
 * orders, and reading the service status and a store's pick-up schedules. Reads pass their filters
 * as query parameters, while writes send an object in the body.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.local.models.stores.StoreSchedule
import pt.bravitra.app.data.local.models.takeaway.TakeAwayCategory
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct
import pt.bravitra.app.data.local.models.takeaway.TakeAwayStatus
import pt.bravitra.app.data.remote.models.request.TakeAwayOrderCancellationRequest
import pt.bravitra.app.data.remote.models.response.TakeAwayOrderResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TakeAwayApi {
    @POST("v2/user/takeaway/orders/cancel")
    suspend fun cancelOrder(@Body request: TakeAwayOrderCancellationRequest): Response<Unit>

    @GET("v2/user/takeaway/categories")
    suspend fun categories(
        @Query("filterMerchantId") filterMerchantId: Int,
        @Query("language") language: String,
    ): Response<List<TakeAwayCategory>>

    /**
     * The category goes in the path and the rest as query parameters; page selects one page of
     * products, and the menu is filtered by merchant and assortment ids.
     */
    @GET("v2/user/takeaway/categories/{category}/products")
    suspend fun categoryProducts(
        @Path("category") category: String,
        @Query("page") page: Int,
        @Query("language") language: String,
        @Query("filterMerchantId") filterMerchantId: Int,
        @Query("assortmentId") assortmentId: Int,
    ): Response<List<TakeAwayProduct>>

    @GET("v2/user/takeaway/orders")
    suspend fun orders(): Response<List<TakeAwayOrder>>

    /**
     * Posts the same TakeAwayOrder type that orders reads back, and answers with a
     * TakeAwayOrderResponse.
     */
    @POST("v2/user/takeaway/orders")
    suspend fun placeOrder(@Body order: TakeAwayOrder): Response<TakeAwayOrderResponse>

    @GET("v2/user/takeaway/status")
    suspend fun status(): Response<TakeAwayStatus>

    @GET("v2/user/takeaway/schedules")
    suspend fun takeAwaySchedules(@Query("storeId") storeId: Int): Response<List<StoreSchedule>>
}

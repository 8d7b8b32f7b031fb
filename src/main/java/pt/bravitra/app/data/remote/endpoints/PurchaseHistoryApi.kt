/*
 * Pages through the user's purchases and reads the products and chart data of one purchase by id.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.local.models.purchases.ChartData
import pt.bravitra.app.data.local.models.purchases.Purchase
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PurchaseHistoryApi {
    /**
     * pageNumber and pageSize go as query parameters; the answer is a plain list with no total
     * count or paging fields.
     */
    @GET("v2/user/purchases")
    suspend fun getPurchaseList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<List<Purchase>>

    @GET("v2/user/purchases/{id}")
    suspend fun getPurchaseDetail(@Path("id") id: String): Response<List<PurchaseProduct>>

    @GET("v2/user/purchases/chart/{id}")
    suspend fun getChartData(@Path("id") id: String): Response<ChartData>
}

/*
 * Retrofit interface that loads the communication banners for one store and dismisses a single
 * banner by its id.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.local.models.banners.CommunicationBanner
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunicationBannerApi {
    @GET("https://app-proxy.grocer.example/api/v2/user/communicationBanners")
    suspend fun getBanners(@Query("storeId") storeId: Int): Response<List<CommunicationBanner>>

    /**
     * Dismissal sends only the banner id in the path, without the store, and returns no payload,
     * so callers judge success by the response status alone.
     */
    @POST("https://app-proxy.grocer.example/api/v2/user/communicationBanners/dismiss/{id}")
    suspend fun dismiss(@Path("id") id: Int): Response<Unit>
}

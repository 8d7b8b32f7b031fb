/*
 * Lists the stores and reads or sets the default one; the default shares one path for GET and PUT.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.request.StoreDefaultRequest
import pt.bravitra.app.data.remote.models.response.Store
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface StoreApi {
    @GET("v2/user/stores/default")
    suspend fun default(): Response<Store>

    /**
     * The store to use travels in the body, not in the path.
     */
    @PUT("v2/user/stores/default")
    suspend fun setDefault(@Body request: StoreDefaultRequest): Response<Unit>

    @GET("v2/user/stores")
    suspend fun stores(): Response<List<Store>>
}

/*
 * Manages the user's shopping lists: creating, reading, updating and deleting them, marking one as
 * default, write permissions, store mode, checkout and promotion-aware prices. delete and
 * setDefault name a list by id in the path, while update, storeMode, checkout, writePermissions
 * and price calculation send a request body. Calls typed Response<Unit> carry no body.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.local.models.products.PriceCalculation
import pt.bravitra.app.data.remote.models.request.CheckoutRequest
import pt.bravitra.app.data.remote.models.request.PriceCalculationRequest
import pt.bravitra.app.data.remote.models.request.SharedWithUpdateRequest
import pt.bravitra.app.data.remote.models.request.ShoppingListStoreModeRequest
import pt.bravitra.app.data.remote.models.request.ShoppingListUpdateRequest
import pt.bravitra.app.data.remote.models.response.CheckoutResponse
import pt.bravitra.app.data.remote.models.response.ShoppingList
import pt.bravitra.app.data.remote.models.response.ShoppingListUpdateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ShoppingListApi {
    @POST("v2/user/shoppinglists/prices")
    suspend fun calculatePriceWithPromotion(@Body request: PriceCalculationRequest): Response<List<PriceCalculation>>

    @POST("v2/user/shoppinglists/checkout")
    suspend fun checkout(@Body request: CheckoutRequest): Response<CheckoutResponse>

    /**
     * Takes no body; the backend builds the new list and answers with it.
     */
    @POST("v2/user/shoppinglists")
    suspend fun create(): Response<ShoppingList>

    @DELETE("v2/user/shoppinglists/{id}")
    suspend fun delete(@Path("id") id: String): Response<Unit>

    @POST("v2/user/shoppinglists/storemode")
    suspend fun storeMode(@Body request: ShoppingListStoreModeRequest): Response<ShoppingList>

    @GET("v2/user/shoppinglists")
    suspend fun getAll(): Response<List<ShoppingList>>

    @GET("v2/user/shoppinglists/default")
    suspend fun getDefault(): Response<ShoppingList>

    /**
     * The body is a bare integer, not an object.
     */
    @GET("v2/user/shoppinglists/count")
    suspend fun getListsCount(): Response<Int>

    @PUT("v2/user/shoppinglists/permissions")
    suspend fun writePermissions(@Body request: SharedWithUpdateRequest): Response<Unit>

    @PUT("v2/user/shoppinglists/{id}/default")
    suspend fun setDefault(@Path("id") id: String): Response<Unit>

    /**
     * Sends the whole update in the body, with no id in the path; the answer is its own update
     * type rather than a ShoppingList.
     */
    @PUT("v2/user/shoppinglists")
    suspend fun update(@Body request: ShoppingListUpdateRequest): Response<ShoppingListUpdateResponse>
}

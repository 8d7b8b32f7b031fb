/*
 * Exposes the shopping list endpoints as suspend functions. Each one builds its request object
 * from its arguments and runs the call through an ApiService helper. The API client is created
 * once per instance with full authentication. Error responses become shopping-list exceptions
 * through the createApiException override, and any code it does not match is left to the base
 * class mapping.
 */
package api

import app.error.ApiError
import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType
import pt.bravitra.app.data.local.models.products.PriceCalculation
import pt.bravitra.app.data.local.models.shoppinglist.FriendLight
import pt.bravitra.app.data.local.models.stores.Coordinates
import pt.bravitra.app.data.remote.endpoints.ShoppingListApi
import pt.bravitra.app.data.remote.exceptions.ShoppingListCheckoutException
import pt.bravitra.app.data.remote.exceptions.ShoppingListNotFoundException
import pt.bravitra.app.data.remote.exceptions.ShoppingListNotSharedException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.CheckoutRequest
import pt.bravitra.app.data.remote.models.request.PriceCalculationRequest
import pt.bravitra.app.data.remote.models.request.SharedWithUpdateRequest
import pt.bravitra.app.data.remote.models.request.ShoppingListStoreModeRequest
import pt.bravitra.app.data.remote.models.request.ShoppingListUpdateRequest
import pt.bravitra.app.data.remote.models.response.ShoppingList

class ShoppingListService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val api =
        serviceCreator.createService(ShoppingListApi::class.java, AuthenticationType.FULL_AUTHENTICATION)

    /**
     * Example: code 5021 gives ShoppingListNotSharedException. Code 12004 falls in the inclusive
     * 12001..12007 range and gives ShoppingListCheckoutException, while 12008 reaches super.
     */
    override fun createApiException(message: String, code: Int): ApiBaseException {
        return when (code) {
            ERROR_LIST_NOT_FOUND -> ShoppingListNotFoundException(ApiError(message))
            ERROR_LIST_NOT_SHARED -> ShoppingListNotSharedException(ApiError(message))
            in ERROR_CHECKOUT_MIN..ERROR_CHECKOUT_MAX -> ShoppingListCheckoutException(ApiError(message))
            else -> super.createApiException(message, code)
        }
    }

    suspend fun calculatePrice(products: List<PriceCalculation>) = call {
        api.calculatePriceWithPromotion(PriceCalculationRequest(products))
    }

    suspend fun checkout(shoppingList: ShoppingList) = call {
        api.checkout(CheckoutRequest(shoppingList))
    }

    suspend fun create() = call {
        api.create()
    }

    suspend fun delete(id: String) = call {
        api.delete(id)
    }

    /**
     * Coordinates may be null and are put into the request unchanged.
     */
    suspend fun storeMode(listId: String, coordinates: Coordinates?) = call {
        api.storeMode(ShoppingListStoreModeRequest(listId, coordinates))
    }

    suspend fun getAll() = call {
        api.getAll()
    }

    suspend fun getDefault() = call {
        api.getDefault()
    }

    /**
     * Goes through callRaw rather than call, unlike the other methods here.
     */
    suspend fun getListsCount() = callRaw {
        api.getListsCount()
    }

    /**
     * Sends the list id and the users to share it with as a single SharedWithUpdateRequest.
     */
    suspend fun writePermissions(id: String, users: List<FriendLight>) = call {
        api.writePermissions(SharedWithUpdateRequest(id, users))
    }

    suspend fun setDefault(id: String) = call {
        api.setDefault(id)
    }

    /**
     * The preview flag travels in ShoppingListUpdateRequest together with the whole list.
     */
    suspend fun update(shoppingList: ShoppingList, preview: Boolean) = call {
        api.update(ShoppingListUpdateRequest(preview, shoppingList))
    }

    /**
     * Codes matched by createApiException, where the range between the two checkout codes includes
     * both bounds.
     */
    companion object {
        private const val ERROR_LIST_NOT_FOUND = 5020
        private const val ERROR_LIST_NOT_SHARED = 5021
        private const val ERROR_CHECKOUT_MIN = 12001
        private const val ERROR_CHECKOUT_MAX = 12007
    }
}

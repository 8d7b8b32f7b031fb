package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * A checkout error code of the shopping list service.
 */
class ShoppingListCheckoutException(apiError: ApiError) : ApiBaseException(apiError)

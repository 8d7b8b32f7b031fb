package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * The shopping list is not shared with the user.
 */
class ShoppingListNotSharedException(apiError: ApiError) : ApiBaseException(apiError)

package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * The shopping list does not exist.
 */
class ShoppingListNotFoundException(apiError: ApiError) : ApiBaseException(apiError)

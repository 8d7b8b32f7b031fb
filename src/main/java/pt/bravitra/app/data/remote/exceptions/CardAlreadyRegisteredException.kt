package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5201 on card registration: the card is already registered.
 */
class CardAlreadyRegisteredException(apiError: ApiError) : ApiBaseException(apiError)

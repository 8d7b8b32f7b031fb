package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend codes 1015 and 1023: the card number is malformed.
 */
class InvalidCardFormatException(apiError: ApiError) : ApiBaseException(apiError)

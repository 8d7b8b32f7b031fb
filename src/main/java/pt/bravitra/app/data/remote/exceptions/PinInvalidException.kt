package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5007: the PIN was rejected.
 */
class PinInvalidException(apiError: ApiError) : ApiBaseException(apiError)

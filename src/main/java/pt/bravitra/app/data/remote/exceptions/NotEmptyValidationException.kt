package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 1002: a required field was sent empty.
 */
class NotEmptyValidationException(apiError: ApiError) : ApiBaseException(apiError)

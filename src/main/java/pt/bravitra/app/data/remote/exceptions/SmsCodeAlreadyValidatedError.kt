package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5102: the SMS code was already used.
 */
class SmsCodeAlreadyValidatedError(apiError: ApiError) : ApiBaseException(apiError)

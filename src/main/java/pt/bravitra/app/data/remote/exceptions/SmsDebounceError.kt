package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5104: an SMS was asked for too soon after the last one.
 */
class SmsDebounceError(apiError: ApiError) : ApiBaseException(apiError)

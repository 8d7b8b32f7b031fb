package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5101 on sign-up: the SMS code expired.
 */
class SmsCodeExpiredException(apiError: ApiError) : ApiBaseException(apiError)

package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5101 on SMS validation: the SMS code expired.
 */
class SmsCodeExpiredError(apiError: ApiError) : ApiBaseException(apiError)

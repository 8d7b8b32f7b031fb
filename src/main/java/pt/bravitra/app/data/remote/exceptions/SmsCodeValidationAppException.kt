package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5100: the SMS code is wrong.
 */
class SmsCodeValidationAppException(apiError: ApiError) : ApiBaseException(apiError)

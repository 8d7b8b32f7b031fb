package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5014: the email is not confirmed.
 */
class UserEmailNotConfirmedException(apiError: ApiError) : ApiBaseException(apiError)

package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5015: no account has this email.
 */
class UserEmailNotRegisteredException(apiError: ApiError) : ApiBaseException(apiError)

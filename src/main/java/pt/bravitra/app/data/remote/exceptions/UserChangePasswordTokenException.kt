package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5018: the password change token is not valid.
 */
class UserChangePasswordTokenException(apiError: ApiError) : ApiBaseException(apiError)

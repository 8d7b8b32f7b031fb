package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5009: the password could not be added.
 */
class UserAddingPasswordException(apiError: ApiError) : ApiBaseException(apiError)

package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5017: the password could not be removed.
 */
class UserRemovingPasswordException(apiError: ApiError) : ApiBaseException(apiError)

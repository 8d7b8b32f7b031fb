package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5005: the user cannot sign in.
 */
class UserCantSignInException(apiError: ApiError) : ApiBaseException(apiError)

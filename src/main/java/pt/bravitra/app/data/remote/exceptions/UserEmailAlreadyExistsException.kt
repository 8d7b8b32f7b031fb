package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5016: the email is already in use.
 */
class UserEmailAlreadyExistsException(apiError: ApiError) : ApiBaseException(apiError)

package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5002 on SMS calls: the user could not be updated.
 */
class UserUpdateException(apiError: ApiError) : ApiBaseException(apiError)

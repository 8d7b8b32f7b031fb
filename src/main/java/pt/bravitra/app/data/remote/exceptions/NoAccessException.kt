package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 2000: the user has no access to the resource.
 */
class NoAccessException(apiError: ApiError) : ApiBaseException(apiError)

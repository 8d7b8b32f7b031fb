package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5010: too many attempts.
 */
class UserReachedMaxRetriesException(apiError: ApiError) : ApiBaseException(apiError)

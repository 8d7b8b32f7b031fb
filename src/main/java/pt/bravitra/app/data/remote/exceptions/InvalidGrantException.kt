package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * The identity server answered invalid_grant: the refresh token is no longer valid.
 */
class InvalidGrantException(apiError: ApiError) : ApiBaseException(apiError)

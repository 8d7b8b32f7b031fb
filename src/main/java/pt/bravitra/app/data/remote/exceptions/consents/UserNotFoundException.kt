package pt.bravitra.app.data.remote.exceptions.consents

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5000 gives an instance with the server's message. The companion is the shared
 * instance thrown without one; match either by type.
 */
open class UserNotFoundException(apiError: ApiError) : ApiBaseException(apiError) {
    companion object : UserNotFoundException(ApiError(""))
}

package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * The backend refuses this app version, which must be updated.
 */
class VersionControlException(apiError: ApiError) : ApiBaseException(apiError)

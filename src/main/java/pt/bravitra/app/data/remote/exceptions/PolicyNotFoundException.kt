package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5002 on catalog, clubs and consents: the policy was not found.
 */
class PolicyNotFoundException(apiError: ApiError) : ApiBaseException(apiError)

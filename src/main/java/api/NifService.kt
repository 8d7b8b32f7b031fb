/*
 * Validates a NIF through a NifApi client created with full authentication. Each call runs inside
 * the inherited safeApiCall. The createException override turns server error codes into typed
 * exceptions.
 */
package api

import app.error.ApiError
import pt.bravitra.app.data.remote.endpoints.NifApi
import pt.bravitra.app.data.remote.exceptions.UserEmailAlreadyExistsException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.NifRequest
import app.network2.ApiServiceFactory

class NifService(serviceCreator: ApiServiceFactory) : ApiService() {
    private val api: NifApi = serviceCreator.createService(NifApi::class.java, ApiServiceFactory.AuthenticationType.FULL_AUTHENTICATION)

    /**
     * Only code 5016 gets its own exception type. Every other code falls back to the base class
     * mapping, so more codes can be added as extra when branches.
     */
    override fun createException(message: String, code: Int): ApiBaseException {
        return when (code) {
            // 5016: the e-mail is already in use
            5016 -> UserEmailAlreadyExistsException(ApiError(message))
            else -> super.createException(message, code)
        }
    }

    suspend fun validateNif(request: NifRequest) = safeApiCall { api.validateNif(request) }
}

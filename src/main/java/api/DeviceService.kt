/*
 * Sends the device token through a fully authenticated endpoint and turns this service's backend
 * error codes into specific exceptions. The sending call goes through the inherited execute
 * helper. createApiException overrides the base mapping, and any code other than the two listed
 * falls back to it.
 */
package api

import app.error.ApiError
import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType
import pt.bravitra.app.data.remote.endpoints.DeviceApi
import pt.bravitra.app.data.remote.exceptions.NoAccessException
import pt.bravitra.app.data.remote.exceptions.consents.UserNotFoundException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.DeviceTokenRequest

class DeviceService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val deviceApi: DeviceApi = serviceCreator.createService(
        DeviceApi::class.java,
        AuthenticationType.FULL_AUTHENTICATION,
    )

    suspend fun sendDeviceToken(request: DeviceTokenRequest) {
        execute {
            deviceApi.sendDeviceToken(request)
        }
    }

    // Maps backend error codes of this service to specific exceptions
    override fun createApiException(message: String, code: Int): ApiBaseException = when (code) {
        // Code 5000 yields UserNotFoundException and 2000 yields NoAccessException; here the
        // ApiError carries only the message, not the code.
        ERROR_CODE_USER_NOT_FOUND -> UserNotFoundException(ApiError(message))
        ERROR_CODE_CUSTOMER_ID_NOT_FOUND -> NoAccessException(ApiError(message))
        else -> super.createApiException(message, code)
    }

    companion object {
        private const val ERROR_CODE_USER_NOT_FOUND = 5000
        private const val ERROR_CODE_CUSTOMER_ID_NOT_FOUND = 2000
    }
}

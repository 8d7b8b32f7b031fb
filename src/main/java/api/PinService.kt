/*
 * Changes and validates a PIN through one fully authenticated API instance, building each request
 * body inside the inherited call helper. The error-code override maps code 5007 to an invalid-PIN
 * exception and passes every other code to ApiService.
 */
package api

import app.error.ApiError
import pt.bravitra.app.data.remote.endpoints.PinApi
import pt.bravitra.app.data.remote.exceptions.PinInvalidException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.ChangePinRequest
import pt.bravitra.app.data.remote.models.request.PinValidationRequest
import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType

class PinService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val pinApi = serviceCreator.createService(
        PinApi::class.java,
        AuthenticationType.FULL_AUTHENTICATION
    )

    override fun toApiException(message: String, code: Int): ApiBaseException {
        return when (code) {
            5007 -> PinInvalidException(ApiError(message))
            else -> super.toApiException(message, code)
        }
    }

    // The call's result is not passed on to the caller.
    suspend fun changePin(email: String, password: String) {
        call {
            // The first constructor argument is fixed here; only the email and password come from
            // the caller, in that order.
            val request = ChangePinRequest(
                "",
                email,
                password
            )
            pinApi.changePin(request)
        }
    }

    suspend fun validatePin(newPin: String) = call {
        // Unlike changePin, this returns the call result, so callers receive the validation
        // response.
        val request = PinValidationRequest(
            newPin
        )
        pinApi.validatePin(request)
    }

}

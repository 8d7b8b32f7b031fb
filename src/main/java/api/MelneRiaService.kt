/*
 * Lists the user's cards and checks card ownership through one fully authenticated API instance,
 * with each request wrapped in the inherited call helper. The error-code override gives five
 * specific codes their own exception types and leaves every other code to the ApiService mapping.
 */
package api

import pt.bravitra.app.data.remote.endpoints.OnboardingApi.MelneRiaApi
import pt.bravitra.app.data.remote.exceptions.CardAlreadyRegisteredException
import pt.bravitra.app.data.remote.exceptions.InvalidCardFormatException
import pt.bravitra.app.data.remote.exceptions.NoAccessException
import pt.bravitra.app.data.remote.exceptions.consents.UserNotFoundException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.CardOwnerRequest
import app.error.ApiError
import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType

class MelneRiaService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val melneRiaApi = serviceCreator.createService(
        MelneRiaApi::class.java,
        AuthenticationType.FULL_AUTHENTICATION
    )

    override fun toApiException(message: String, code: Int): ApiBaseException {
        return when (code) {
            5000 -> UserNotFoundException(ApiError(message))
            5201 -> CardAlreadyRegisteredException(ApiError(message))
            2000 -> NoAccessException(ApiError(message))
            // Two distinct codes, 1023 and 1015, both become an invalid-card-format exception, so
            // callers cannot tell them apart after mapping.
            1023, 1015 -> InvalidCardFormatException(ApiError(message))
            else -> super.toApiException(message, code)
        }
    }

    suspend fun getMelneRiaCards() = call {
        melneRiaApi.getMelneRiaCards()
    }

    suspend fun verifyCardOwner(cardNumber: String) = call {
        // The raw card number is wrapped in a request body, and that body is built inside the call
        // block.
        val cardOwnerRequest = CardOwnerRequest(cardNumber)
        melneRiaApi.verifyCardOwner(cardOwnerRequest)
    }
}

/*
 * Groups the sign-up calls: registering a user, sending and checking the confirmation email, and
 * checking who owns a card. Three API clients are created at construction, all with
 * SIGN_UP_AUTHENTICATION. Only signUpApi gets a custom Moshi instance, which adds the card adapter
 * factory ahead of reflection. Each public call wraps its request in execute, and mapError turns
 * known server error codes into typed exceptions.
 */
package api

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.network2.ApiServiceFactory
import com.squareup.moshi.Moshi
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardToRegister
import pt.bravitra.app.data.remote.endpoints.EmailApi
import pt.bravitra.app.data.remote.endpoints.OnboardingApi.MelneRiaApi
import pt.bravitra.app.data.remote.endpoints.OnboardingApi.SignUpApi
import pt.bravitra.app.data.remote.exceptions.CardAlreadyRegisteredException
import pt.bravitra.app.data.remote.exceptions.InvalidCardFormatException
import pt.bravitra.app.data.remote.exceptions.NoAccessException
import pt.bravitra.app.data.remote.exceptions.PinInvalidException
import pt.bravitra.app.data.remote.exceptions.SmsCodeExpiredException
import pt.bravitra.app.data.remote.exceptions.UserEmailAlreadyExistsException
import pt.bravitra.app.data.remote.exceptions.UserEmailNotConfirmedException
import pt.bravitra.app.data.remote.exceptions.consents.UserNotFoundException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.CardOwnerRequest
import pt.bravitra.app.data.remote.models.request.RegisterRequest
import pt.bravitra.app.data.remote.models.request.ValidateAndSendEmailRequest
import app.error.ApiError

class OnboardingRepository(serviceCreator: ApiServiceFactory) : ApiService() {

    private val signUpApi: SignUpApi = serviceCreator.createService(
        SignUpApi::class.java,
        ApiServiceFactory.AuthenticationType.SIGN_UP_AUTHENTICATION, Moshi.Builder()
            .add(MelneRiaCardToRegister.jsonAdapterFactory())
            .add(KotlinJsonAdapterFactory())
            .build()
    )
    /**
     * This client and emailApi are built without a Moshi argument, so they do not get the card
     * adapter factory.
     */
    private val melneRiaApi: MelneRiaApi = serviceCreator.createService(
        MelneRiaApi::class.java,
        ApiServiceFactory.AuthenticationType.SIGN_UP_AUTHENTICATION
    )
    private val emailApi: EmailApi = serviceCreator.createService(
        EmailApi::class.java,
        ApiServiceFactory.AuthenticationType.SIGN_UP_AUTHENTICATION
    )

    /**
     * Maps a server code to an exception that wraps the message in an ApiError. For example, codes
     * 1015 and 1023 both give InvalidCardFormatException, and an unlisted code such as 9999 falls
     * through to super.mapError. Code 5101 gives SmsCodeExpiredException here, while SmsRepository
     * maps the same code to SmsCodeExpiredError.
     */
    override fun mapError(message: String, code: Int): ApiBaseException {
        return when (code) {
            2000 -> NoAccessException(ApiError(message))
            5000 -> UserNotFoundException(ApiError(message))
            5007 -> PinInvalidException(ApiError(message))
            5014 -> UserEmailNotConfirmedException(ApiError(message))
            5016 -> UserEmailAlreadyExistsException(ApiError(message))
            5101 -> SmsCodeExpiredException(ApiError(message))
            5201 -> CardAlreadyRegisteredException(ApiError(message))
            1015, 1023 -> InvalidCardFormatException(ApiError(message))
            else -> super.mapError(message, code)
        }
    }

    /**
     * The block's result is discarded, so this returns Unit.
     */
    suspend fun checkEmailConfirmation() {
        execute { emailApi.checkConfirmation() }
    }

    /**
     * Unlike the two email calls, this returns whatever execute yields from the register call.
     */
    suspend fun registerUser(request: RegisterRequest) = execute {
        signUpApi.register(request)
    }

    suspend fun validateAndSendEmail(request: ValidateAndSendEmailRequest) {
        execute {
            emailApi.validateAndSendEmail(request)
        }
    }

    /**
     * The card number goes to the server unchecked. A badly formed number comes back as code 1015
     * or 1023, which mapError turns into InvalidCardFormatException.
     */
    suspend fun verifyCardOwner(cardNumber: String) = execute {
        melneRiaApi.verifyCardOwner(CardOwnerRequest(cardNumber))
    }
}

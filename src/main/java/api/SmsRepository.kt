/*
 * Calls the SMS endpoints through two clients built from the same SmsApi interface, one with full
 * authentication and one with none. Sending a code and checking a phone number use the
 * unauthenticated client. Validating the code and fetching cards use the authenticated one.
 * mapError turns this API's error codes into SMS-specific exceptions, and codes it does not list
 * go to the base mapping.
 */
package api

import app.network2.ApiServiceFactory
import pt.bravitra.app.data.remote.endpoints.SmsApi
import pt.bravitra.app.data.remote.exceptions.NoAccessException
import pt.bravitra.app.data.remote.exceptions.NotEmptyValidationException
import pt.bravitra.app.data.remote.exceptions.PortugueseMobilePhoneValidationException
import pt.bravitra.app.data.remote.exceptions.SmsCodeAlreadyValidatedError
import pt.bravitra.app.data.remote.exceptions.SmsCodeExpiredError
import pt.bravitra.app.data.remote.exceptions.SmsCodeValidationAppException
import pt.bravitra.app.data.remote.exceptions.SmsDebounceError
import pt.bravitra.app.data.remote.exceptions.consents.UserNotFoundException
import pt.bravitra.app.data.remote.exceptions.UserReachedMaxRetriesException
import pt.bravitra.app.data.remote.exceptions.UserUpdateException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.PhoneRequest
import pt.bravitra.app.data.remote.models.request.SendSmsRequest
import pt.bravitra.app.data.remote.models.request.ValidateSmsRequest
import app.error.ApiError

class SmsRepository(serviceCreator: ApiServiceFactory) : ApiService() {

    /**
     * Full authentication applies only to the call that validates the code and returns cards.
     */
    private val authSmsApi: SmsApi = serviceCreator.createService(
        SmsApi::class.java,
        ApiServiceFactory.AuthenticationType.FULL_AUTHENTICATION
    )
    /**
     * Sending a code and checking a number go out with no authentication.
     */
    private val publicSmsApi: SmsApi = serviceCreator.createService(
        SmsApi::class.java,
        ApiServiceFactory.AuthenticationType.NO_AUTHENTICATION
    )


    /**
     * Example: code 5104 becomes SmsDebounceError and 1022 becomes
     * PortugueseMobilePhoneValidationException. Code 5101 maps to SmsCodeExpiredError, not
     * OnboardingRepository's SmsCodeExpiredException, so callers must catch the class that matches
     * the repository they used.
     */
    override fun mapError(message: String, code: Int): ApiBaseException {
        return when (code) {
            2000 -> NoAccessException(ApiError(message))
            1002 -> NotEmptyValidationException(ApiError(message))
            1022 -> PortugueseMobilePhoneValidationException(ApiError(message))
            5000 -> UserNotFoundException(ApiError(message))
            5002 -> UserUpdateException(ApiError(message))
            5010 -> UserReachedMaxRetriesException(ApiError(message))
            5100 -> SmsCodeValidationAppException(ApiError(message))
            5101 -> SmsCodeExpiredError(ApiError(message))
            5102 -> SmsCodeAlreadyValidatedError(ApiError(message))
            5104 -> SmsDebounceError(ApiError(message))
            else -> super.mapError(message, code)
        }
    }

    suspend fun sendSmsToken(request: SendSmsRequest) = execute {
        publicSmsApi.sendSmsToken(request)
    }

    suspend fun validateSmsAndGetPmCards(request: ValidateSmsRequest) = execute {
        authSmsApi.validateSmsAndGetPmCards(request)
    }

    suspend fun verifyNumber(request: PhoneRequest) = execute {
        publicSmsApi.verifyNumber(request)
    }
}

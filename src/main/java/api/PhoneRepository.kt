/*
 * Wraps a phone endpoint client, created once with full authentication, in suspend calls for
 * sending an SMS, changing a number and validating old and new numbers. Each call runs its request
 * inside the inherited execute block, and createException turns the API's numeric error codes into
 * typed exceptions.
 */
package api

import app.network2.ApiServiceFactory
import app.error.ApiError
import pt.bravitra.app.data.remote.endpoints.PhoneApi
import pt.bravitra.app.data.remote.exceptions.NoAccessException
import pt.bravitra.app.data.remote.exceptions.NotEmptyValidationException
import pt.bravitra.app.data.remote.exceptions.PortugueseMobilePhoneValidationException
import pt.bravitra.app.data.remote.exceptions.SmsCodeValidationAppException
import pt.bravitra.app.data.remote.exceptions.UserCantSignInException
import pt.bravitra.app.data.remote.exceptions.UserNameOrPasswordInvalidException
import pt.bravitra.app.data.remote.exceptions.consents.UserNotFoundException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.ChangeNumberRequest
import pt.bravitra.app.data.remote.models.request.PhoneRequest
import pt.bravitra.app.data.remote.models.request.SendSmsRequest
import pt.bravitra.app.data.remote.models.request.ValidateOwnerRequest

class PhoneRepository(
    serviceCreator: ApiServiceFactory
) : ApiService() {

    // Maps the phone API's error codes to typed exceptions
    override fun createException(message: String, code: Int): ApiBaseException {
        // For example, code 1022 with message m gives
        // PortugueseMobilePhoneValidationException(ApiError(m)), while an unlisted code such as
        // 9999 falls through to the base class mapping.
        return when (code) {
            5100 -> SmsCodeValidationAppException(ApiError(message))
            1002 -> NotEmptyValidationException(ApiError(message))
            1022 -> PortugueseMobilePhoneValidationException(ApiError(message))
            2000 -> NoAccessException(ApiError(message))
            5000 -> UserNotFoundException(ApiError(message))
            5005 -> UserCantSignInException(ApiError(message))
            5007 -> UserNameOrPasswordInvalidException(ApiError(message))
            else -> super.createException(message, code)
        }
    }

    /**
     * serviceCreator is a plain constructor parameter, not a property, so it is used only here,
     * when the instance is created, and is not kept afterwards.
     */
    private val phoneApi = serviceCreator.createService(
        PhoneApi::class.java,
        ApiServiceFactory.AuthenticationType.FULL_AUTHENTICATION
    )

    /**
     * The block's result is discarded, so callers get Unit and learn of failure only through
     * whatever execute raises.
     */
    suspend fun sendSms(phoneNumber: String) {
        execute {
            phoneApi.sendValidationSms(SendSmsRequest(phoneNumber = phoneNumber))
        }
    }

    suspend fun changeNumber(code: String, mobile: String) {
        execute {
            // Both arguments are String, so they are passed by name.
            phoneApi.changeNumber(ChangeNumberRequest(number = mobile, code = code))
        }
    }

    /**
     * Unlike the other calls, this returns execute's result to the caller; number and pin go to
     * the request by position, so their order must match ValidateOwnerRequest's constructor.
     */
    suspend fun validateOldNumber(number: String, pin: String) = execute {
        phoneApi.validateOldPhoneNumber(ValidateOwnerRequest(number, pin))
    }

    /**
     * The caller builds the PhoneRequest, and it is sent unchanged.
     */
    suspend fun validateNumber(phoneRequest: PhoneRequest) {
        execute {
            phoneApi.validateNumber(phoneRequest)
        }
    }

}

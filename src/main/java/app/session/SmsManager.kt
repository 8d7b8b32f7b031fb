package app.session

import api.SmsRepository
import app.coupons.UserProfileAgent
import core.result.Result
import core.result.runSuspendCatching
import pt.bravitra.app.data.remote.models.request.PhoneRequest
import pt.bravitra.app.data.remote.models.request.SendSmsRequest
import pt.bravitra.app.data.remote.models.request.ValidateSmsRequest
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.remote.models.response.VerifyNumber
import pt.bravitra.app.data.remote.models.response.authenticationv2.SmsValidationAuthenticationResponse

/** Sign-in with a phone number and the code the server sends to it by SMS. */
class SmsManager(
    private val service: SmsRepository,
    private val oAuthManager: OAuthRepository,
    private val userProfileAgent: UserProfileAgent,
) {

    suspend fun verifyNumber(phoneNumber: String): Result<VerifyNumber> = runSuspendCatching {
        service.verifyNumber(PhoneRequest(phoneNumber))
    }

    /** Has the server send a code to the number, with the consent the user accepted. */
    suspend fun validateCode(phoneNumber: String, consent: Consent): Result<Unit> = runSuspendCatching {
        service.sendSmsToken(SendSmsRequest(phoneNumber, consent))
    }

    /** A right code signs the user in: the tokens and the profile it brings are kept. */
    suspend fun verifyCode(phoneNumber: String, code: String): Result<SmsValidationAuthenticationResponse> =
        runSuspendCatching {
            service.validateSmsAndGetPmCards(ValidateSmsRequest(phoneNumber, code)).also { response ->
                oAuthManager.saveTokens(response.token)
                userProfileAgent.saveProfile(response.user)
            }
        }
}

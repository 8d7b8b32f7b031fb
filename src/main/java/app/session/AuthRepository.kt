package app.session

import api.PhoneRepository
import core.result.Result
import core.result.runSuspendCatching
import app.ui.util.removeSpaces
import pt.bravitra.app.data.local.models.oAuth.OAuthTokens
import pt.bravitra.app.data.remote.exceptions.consents.UserNotFoundException
import pt.bravitra.app.data.remote.models.request.PhoneRequest

/**
 * Each of the five methods wraps its PhoneRepository call in runSuspendCatching, so callers get a
 * Result; only signInAndSaveTokens also uses oAuthManager.
 */
class AuthRepository(
    private val service: PhoneRepository,
    private val oAuthManager: OAuthRepository
) {

    suspend fun login(
        oldNumber: String,
        newNumber: String
    ): Result<Unit> = runSuspendCatching {
        // Both numbers are passed as given, with no space removal, unlike signInAndSaveTokens.
        service.changeNumber(oldNumber, newNumber)
    }

    suspend fun checkPhoneAvailable(phoneNumber: String): Result<Boolean> {
        // The result is inspected rather than returned, so a successful validation becomes false
        // below.
        val result = runSuspendCatching {
            service.validateNumber(PhoneRequest(phoneNumber))
        }

        // A UserNotFoundException maps to true; any other failure is passed on, anything else maps to false
        return when (result) {
            is Result.Failure -> if (result.exception is UserNotFoundException) {
                Result.Success(true)
            } else {
                Result.Failure(result.exception)
            }
            else -> Result.Success(false)
        }
    }

    /**
     * The phone number is sent unchanged, so any spaces reach the service.
     */
    suspend fun requestPasswordReset(phoneNumber: String): Result<Unit> =
        runSuspendCatching {
            service.sendSms(phoneNumber)
        }

    /**
     * Same request as checkPhoneAvailable, but every failure, including UserNotFoundException, is
     * returned unchanged.
     */
    suspend fun sendPhoneVerification(phoneNumber: String): Result<Unit> =
        runSuspendCatching {
            service.validateNumber(PhoneRequest(phoneNumber))
        }

    suspend fun signInAndSaveTokens(phone: String, password: String): Result<Unit> =
        runSuspendCatching {
            // Spaces are stripped from the phone only; the password is passed as is.
            val tokens: OAuthTokens = service.validateOldNumber(phone.removeSpaces(), password)

            // This runs only after validateOldNumber returns, and a failure in either step ends up
            // in the same Result.
            oAuthManager.saveTokens(tokens)
        }
}

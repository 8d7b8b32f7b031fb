package managers

import app.session.AuthRepository
import core.result.Result

/** Whether a new phone number may take the place of the user's: free, taken, or the check failed. */
sealed class PhoneUpdateResult {
    object ErrorMessage : PhoneUpdateResult()

    class Exception(val throwable: Throwable) : PhoneUpdateResult() {
        object Success : PhoneUpdateResult()
    }
}

class PhoneManager(private val authRepository: AuthRepository) {

    /** Checks that [phone] belongs to no account yet. */
    suspend fun updatePhone(phone: String): PhoneUpdateResult = when (val result = authRepository.checkPhoneAvailable(phone)) {
        is Result.Success -> if (result.value) PhoneUpdateResult.Exception.Success else PhoneUpdateResult.ErrorMessage
        is Result.Failure -> PhoneUpdateResult.Exception(result.exception)
    }
}

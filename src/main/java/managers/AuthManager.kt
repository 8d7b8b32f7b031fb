package managers

import app.session.LoginSession
import app.session.SessionManager
import app.session.UserProfileRepository
import pt.bravitra.app.data.remote.models.response.Consent

/** The user's session, as the older PIN screens ask for it. */
class AuthManager(
    private val loginSession: LoginSession,
    private val sessionManager: SessionManager,
    private val userProfileRepository: UserProfileRepository,
) {
    /** Whether a session holds on this device: its PIN is kept. */
    fun isLoggedIn(): Boolean = loginSession.isPinSet()

    /** Checks [pin] against the session's; the second wrong one in a row ends the session. */
    fun validatePin(pin: String): Boolean = loginSession.verifyPin(pin)

    /** Signs in with the phone number and PIN; the result is the user's profile. */
    suspend fun login(phoneNumber: String, pin: String, consent: Consent?) = loginSession.login(phoneNumber, pin, consent)

    /** Registers this device for the user's push messages. */
    suspend fun registerDevice() = sessionManager.registerPushToken()

    suspend fun checkSession() = sessionManager.resumeSession()

    /** Ends the session's PIN, so the next entry signs in again. */
    fun clearPin() = loginSession.clearSession()

    /** The PIN the session keeps. */
    fun storedPin(): String = loginSession.getStoredPin()

    /** The signed-in user's phone number, or null. */
    fun phoneNumber(): String? = userProfileRepository.getUserProfile()?.phoneNumber
}

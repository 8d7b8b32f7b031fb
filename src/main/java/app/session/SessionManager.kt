/*
 * Runs the session steps that sit around login: changing and saving a PIN, resetting network and
 * flag state on resume, clearing stored prefs, and registering this device's Firebase push token
 * for the current user. Push registration reads the OAuth tokens, then the user profile, then
 * sends the device token, stopping quietly when any of these is missing. The toaster must be set
 * before registerPushToken runs.
 */
package app.session

import okhttp3.Dispatcher
import app.ui.decoration.ToastHelper
import app.coupons.DevicePushRegistrar
import app.coupons.UserProfileAgent
import app.auth.OAuthTokenRepository
import api.PinService
import core.result.Result
import core.result.runSuspendCatchingAll
import core.result.runSuspendCatchingAlt
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import pt.bravitra.app.data.remote.models.request.DeviceTokenRequest
import pt.bravitra.app.data.remote.models.request.parameters.DevicePushRegistrationParameter

class SessionManager(
    private val okHttpDispatcher: Dispatcher,
    private val oAuthTokensAgent: OAuthTokenRepository,
    private val pinService: PinService,
    private val prefsManager: PrefsManager,
    private val oAuthManager: OAuthRepository,
    private val userProfileAgent: UserProfileAgent,
    private val devicePushRegistrationAgent: DevicePushRegistrar,
    private val agentCentralManager: AgentCentralManager,
    private val loginManager: LoginSession
) {

    /**
     * Must be assigned before registerPushToken, which writes to it twice; reading it unset
     * throws.
     */
    lateinit var toaster: ToastHelper

    companion object {}

    /**
     * savePin runs only if changePin returns without throwing, so a rejected change leaves the
     * stored PIN as it was.
     */
    suspend fun loginWithPin(pin: String, otp: String) = runSuspendCatchingAlt {
        pinService.changePin(pin, otp)
        loginManager.savePin(pin)
    }

    /**
     * Tokens are marked resetting before queued and running calls are cancelled, and marked
     * succeeded only after the agents restart and the flags are reset.
     */
    suspend fun resumeSession() {
        oAuthTokensAgent.markResetting()
        okHttpDispatcher.cancelAll()
        agentCentralManager.restart()
        prefsManager.resetFlags()
        oAuthTokensAgent.markSucceeded()
    }

    suspend fun fetchFirebaseToken(): String {
        // Subscribes to the topic on every call, before awaiting the current token.
        FirebaseMessaging.getInstance().subscribeToTopic("pd_default_channel")
        return FirebaseMessaging.getInstance().token.await()
    }

    fun hasStoredSession(): Boolean {
        return prefsManager.hasStoredSession()
    }

    suspend fun refreshTokens() {
        // Any exception from the call is discarded.
        runCatching { oAuthManager.registerPushToken() }
    }

    /**
     * With no token given, a fresh Firebase token is fetched first.
     */
    suspend fun registerPushToken(token: String? = null) = runSuspendCatchingAll {
        val finalToken = token ?: fetchFirebaseToken()
        val tag = app.log.Logger.tag("Firebase")
        tag.logVerbose("FirebaseToken -> $finalToken")
        toaster.logMessage("Token to register -> $finalToken")

        val clearResult = oAuthManager.getTokens()

        // A failed token read is logged and ends registration with no server call.
        val tokens = when (clearResult) {
            is Result.Failure -> {
                app.log.Logger.logWarningThrowable(clearResult.exception)
                return@runSuspendCatchingAll
            }

            is Result.Success -> clearResult.value
        }

        if (tokens.accessToken == "") return@runSuspendCatchingAll

        // A missing profile or user id also ends registration without error.
        val currentUser = userProfileAgent.fetch(Unit) ?: return@runSuspendCatchingAll
        val userId = currentUser.userId ?: return@runSuspendCatchingAll

        devicePushRegistrationAgent.fetch(
            DevicePushRegistrationParameter(
                userId,
                DeviceTokenRequest(
                    platform = DeviceTokenRequest.PLATFORM,
                    token = finalToken
                )
            )
        )
        toaster.logMessage("Token Details Success")
        // Reached only when the device registration call returns without throwing.
        prefsManager.markPushRegistered()
    }

    fun clearSession() {
        prefsManager.clear()
    }

    suspend fun fetchPinDetails(pin: String) = runSuspendCatchingAlt {
        pinService.validatePin(pin)
    }
}

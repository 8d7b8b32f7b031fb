/*
 * Manages the login session and the locally stored PIN. The login method calls the onboarding
 * service, then stores tokens, the profile and the password-as-PIN through the injected stores.
 * All of this runs inside runSuspendCatching. The PIN checks read from PinStore and share an
 * attempt counter that lives only in this object.
 */
package app.session

import api.OnboardingLoginService
import app.auth.OAuthTokenRepository
import app.coupons.UserCache
import app.coupons.UserProfileAgent
import pt.bravitra.app.data.remote.models.response.Consent
import app.ui.decoration.ToastHelper
import app.ui.util.removeSpaces
import core.result.runSuspendCatching

class LoginSession(
    private val logInService: OnboardingLoginService,
    private val oAuthManager: OAuthRepository,
    private val userProfileAgent: UserProfileAgent,
    private val oAuthTokensAgent: OAuthTokenRepository,
    private val encryptedPrefsManager: PinStore,
    private val supportedCountriesAgent: UserCache
) {

    private var failedPinAttempts = 0
    lateinit var supportedCountries: ToastHelper

    fun clearSession() = encryptedPrefsManager.clearPin()

    fun getStoredPin(): String = encryptedPrefsManager.getPin()

    fun loadSupportedCountries() = supportedCountriesAgent.observe(Unit)

    /**
     * A PIN counts as set only when the stored value passes PostalCodeValidator.isValidCode, the
     * same check savePin applies.
     */
    fun isPinSet(): Boolean = PostalCodeValidator.isValidCode(getStoredPin())

    fun verifyPin(pin: String) = run {
        getStoredPin() == pin
    }.run {
        // A match resets the counter, and a mismatch that brings it to exactly 2 clears the stored
        // PIN. For example, wrong then wrong clears it, but wrong, right, wrong does not.
        if (this) failedPinAttempts = 0 else if (++failedPinAttempts == 2) clearSession()
        this
    }

    suspend fun login(email: String, password: String, consent: Consent?) = runSuspendCatching {
        logInService.login(
            email.removeSpaces(),
            password,
            consent
        ).run {
            oAuthTokensAgent.markResetting()
            oAuthTokensAgent.markSucceeded()

            // The password becomes the PIN, but savePin drops it silently if it fails the
            // validator.
            savePin(password)
            oAuthManager.saveTokens(token)
            userProfileAgent.saveProfile(profile)
            profile
        }
    }

    fun savePin(pin: String) {
        if (PostalCodeValidator.isValidCode(pin)) {
            encryptedPrefsManager.savePin(pin)
        }
    }

}

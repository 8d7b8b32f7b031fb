/*
 * Wraps the AndroidX BiometricManager and a BiometricsRepository. canAuthenticate tells whether
 * biometric login is possible, buildPromptInfo builds the dialog settings for BiometricPrompt, and
 * the two suspend methods pass straight through to the repository. Both canAuthenticate and
 * buildPromptInfo split at API 30, so a device that passes the strong-only check also gets a
 * prompt limited to strong biometrics. The class keeps no state of its own.
 */
package app.sms

import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt.PromptInfo
import app.session.BiometricsRepository
import app.session.TrackerDispatcher
import resources.ResourcesProvider
import app.di2.StringRes

class BiometricSettingsManager(
    private val resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    private val biometricManager: BiometricManager,
    private val biometricsManager: BiometricsRepository,
) {

    /**
     * From API 30 only a strong-class biometric counts as available. Older versions fall back to the
     * deprecated no-argument check.
     */
    fun canAuthenticate(): Boolean =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val authResult = biometricManager.canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_STRONG
                )
                // Any other status, such as no hardware or nothing enrolled, gives false.
                authResult == BiometricManager.BIOMETRIC_SUCCESS
            }

            else ->
                @Suppress("DEPRECATION")
                biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        }

    fun buildPromptInfo(): PromptInfo {
        return PromptInfo.Builder()
            .setTitle(resourcesProvider.getString(StringRes.biometricPromptTitle))
            .apply {
                // A negative button text is set because PromptInfo.Builder rejects a prompt that
                // has neither one nor device credential allowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    setAllowedAuthenticators(
                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                    )
                        .setNegativeButtonText(resourcesProvider.getString(StringRes.biometricPromptNegative))
                } else {
                    // The device PIN, pattern or password is accepted here, and no negative button
                    // is set because the builder rejects one alongside device credential.
                    setDeviceCredentialAllowed(true)
                }
            }
            .build()
    }

    suspend fun setBiometricEnabled(value: Boolean) {
        biometricsManager.setBiometricsEnabled(value)
    }

    /**
     * Only reads the stored state from the repository and shows no prompt.
     */
    suspend fun authenticate() = biometricsManager.fetchBiometricsState()

}

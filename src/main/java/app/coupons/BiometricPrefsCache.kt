/*
 * Supplies the biometric-enabled flag through FlowCachedValue, keyed by Unit, reading it from
 * encrypted SharedPreferences rather than a remote call and keeping it in the BiometricsCache
 * local provider.
 */
package app.coupons

import android.content.SharedPreferences
import app.cache.BiometricsCache
import data.cache.FlowCachedValue
import javax.inject.Inject

class BiometricPrefsCache @Inject constructor(
    private val encryptedPrefs: SharedPreferences,
    localDataProvider: BiometricsCache
) : FlowCachedValue<Unit, Boolean?>(localDataProvider = localDataProvider) {

    override val staleTime = 1576800000L
    override val expiryTime = 1576800000L

    override val fromNetwork: suspend (Unit) -> Boolean? = {
        // Unreadable encrypted prefs count as biometrics disabled
        runCatching {
            // A missing key also yields false, so an absent setting and a failed read look the
            // same to callers.
            encryptedPrefs.getBoolean("KEY_FOR_BIOMETRIC_ACTIVE", false)
        }.getOrElse { false }
    }
}

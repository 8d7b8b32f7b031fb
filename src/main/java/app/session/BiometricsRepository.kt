/*
 * Wraps a Unit-keyed biometric preferences cache, exposing a one-shot read, a live stream and a
 * write of the enabled flag.
 */
package app.session

import app.coupons.BiometricPrefsCache

class BiometricsRepository(
 private val biometricsAgent: BiometricPrefsCache,
){
    suspend fun fetchBiometricsState() = biometricsAgent.fetch(Unit)

    fun observeBiometrics() = biometricsAgent.observe(Unit)

    suspend fun setBiometricsEnabled(enabled: Boolean) = biometricsAgent.save(Unit,enabled)
}

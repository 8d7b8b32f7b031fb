package managers

import app.session.BiometricsRepository

/** Whether the user unlocks with biometrics, as the older PIN screens ask for it. */
class BiometricsManager(private val biometricsRepository: BiometricsRepository) {

    /** True while the user has not been asked yet. */
    suspend fun shouldOfferSetup(): Boolean = biometricsRepository.fetchBiometricsState() == null

    suspend fun isEnabled(): Boolean = biometricsRepository.fetchBiometricsState() == true

    suspend fun setEnabled(enabled: Boolean) = biometricsRepository.setBiometricsEnabled(enabled)
}

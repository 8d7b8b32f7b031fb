/*
 * Caches the game status from GarriLiaRepository.getGameStatus as a nullable GarriLiaStatus, with
 * Unit as the only input and GloryPathStatusKey as the store.
 */
package app.coupons

import api.GarriLiaRepository
import app.cache.GloryPathStatusKey
import data.cache.FlowCachedValue
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaStatus

class ServiceRefresh(
    private val service: GarriLiaRepository,
    localDataProvider: GloryPathStatusKey
) : FlowCachedValue<Unit, GarriLiaStatus?>(localDataProvider = localDataProvider) {

    companion object {
        // Durations in seconds (5 minutes, 7 days)
        private val SERVICE_REFRESH_FRESH_DURATION = 300L
        private val SERVICE_REFRESH_STALE_DURATION = 604_800L
    }

    /**
     * A 300-second fresh window against 604,800 seconds to expiry gives a ratio of 2,016.
     */
    override val staleTime = SERVICE_REFRESH_FRESH_DURATION
    override val expiryTime = SERVICE_REFRESH_STALE_DURATION

    override val fromNetwork: suspend (Unit) -> GarriLiaStatus? get() {
        return {
            // A null status passes through unchanged because the value type is nullable.
            service.getGameStatus()
        }
    }
}

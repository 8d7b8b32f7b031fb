package app.coupons

import api.GarriLiaRepository
import app.cache.GloryPathStatusShownKey
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaStatus
import data.cache.FlowCachedValue

class GarriLiaStatusCache(
    private val service: GarriLiaRepository,
    localDataProvider: GloryPathStatusShownKey
) : FlowCachedValue<Unit, GarriLiaStatus>(localDataProvider = localDataProvider) {

    // Durations in seconds (50 years)
    override val staleTime = 1_576_800_000L
    /**
     * 1,576,800,000 s is 50 × 365 × 86,400, so the stored status effectively never goes stale.
     */
    override val expiryTime = 1_576_800_000L

    override val fromNetwork: suspend (Unit) -> GarriLiaStatus get() {
         // The service is never called here, and every fetch yields GarriLiaStatus(0, 0,
         // emptyList()).
         return { GarriLiaStatus(0, 0 , emptyList()) }
    }
}

/*
 * Caches the fuel benefits for each FuelBenefitsRequest, read through FuelBenefitsService and
 * stored in the BpCardInfoKey store.
 */
package app.coupons

import api.FuelBenefitsService
import app.cache.BpCardInfoKey
import pt.bravitra.app.data.remote.models.request.FuelBenefitsRequest
import pt.bravitra.app.data.remote.models.response.FuelBenefits
import data.cache.FlowCachedValue

class FuelBenefitsRefresh(
    private val service: FuelBenefitsService,
    localDataProvider: BpCardInfoKey
) :
    FlowCachedValue<FuelBenefitsRequest, FuelBenefits?>(localDataProvider = localDataProvider) {

    companion object {
        // Durations in seconds (1 hour, 7 days)
        private val FUEL_BENEFITS_FRESH_DURATION = 3_600L
        private val FUEL_BENEFITS_STALE_DURATION = 604_800L
    }


    /**
     * A value turns stale after 3,600 seconds but expires only after 604,800 seconds, 168 times
     * later.
     */
    override val staleTime = FUEL_BENEFITS_FRESH_DURATION
    override val expiryTime = FUEL_BENEFITS_STALE_DURATION

    override val fromNetwork: suspend (FuelBenefitsRequest) -> FuelBenefits? get() {
        return {
            // The nullable result type lets a null from the service be returned as is.
            service.getFuelBenefits(it)
        }
    }
}

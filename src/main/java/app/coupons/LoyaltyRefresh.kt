/*
 * Caches, as a Boolean, whether the user is registered, asking GarriLiaRepository.isUserRegistered
 * and storing the answer through GloryPathRegisteredKey.
 */
package app.coupons

import api.GarriLiaRepository
import app.cache.GloryPathRegisteredKey
import data.cache.FlowCachedValue

class LoyaltyRefresh(
    private val service: GarriLiaRepository,
    localDataProvider: GloryPathRegisteredKey
) : FlowCachedValue<Unit, Boolean>(localDataProvider = localDataProvider) {

    companion object {
        // Durations in seconds (30 minutes, 7 days)
        private val LOYALTY_REFRESH_FRESH_DURATION = 1_800L
        private val LOYALTY_REFRESH_STALE_DURATION = 604_800L
    }

    /**
     * A value is stale after 1,800 seconds but lasts 336 times that long, 604,800 seconds, before
     * it expires.
     */
    override val staleTime = LOYALTY_REFRESH_FRESH_DURATION
    override val expiryTime = LOYALTY_REFRESH_STALE_DURATION

    override val fromNetwork: suspend (Unit) -> Boolean get() {
       return {
            service.isUserRegistered()
        }
    }
}

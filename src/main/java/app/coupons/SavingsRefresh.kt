/*
 * Caches the Savings for each SavingsRequest, fetched from SavingsService and stored in
 * SavingsKey, which is also exposed as the store.
 */
package app.coupons

import api.SavingsService
import app.cache.SavingsKey
import pt.bravitra.app.data.remote.models.request.SavingsRequest
import pt.bravitra.app.data.local.models.loyaltyCard.Savings
import data.cache.FlowCachedValue

class SavingsRefresh(
    private val service: SavingsService,
    localDataProvider: SavingsKey
) :
    FlowCachedValue<SavingsRequest, Savings?>(localDataProvider = localDataProvider) {

    companion object {
        // Durations in seconds (1 hour, 7 days)
        private val SAVINGS_FRESH_DURATION = 3_600L
        private val SAVINGS_STALE_DURATION = 604_800L
    }

    /**
     * Overrides store with the constructor's SavingsKey, so store and the provider given to the
     * base class are one object.
     */
    override val store = localDataProvider
    override val staleTime = SAVINGS_FRESH_DURATION
    override val expiryTime = SAVINGS_STALE_DURATION

    override val fromNetwork: suspend (SavingsRequest) -> Savings? get() {
        return {
            service.savings(it)
        }
    }
}

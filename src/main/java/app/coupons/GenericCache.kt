/*
 * Caches the accumulator steps fetched from SavingsService under a single Unit key, with
 * AccumulatorStepsCache as its local data provider.
 */
package app.coupons

import api.SavingsService
import app.cache.AccumulatorStepsCache
import app.cachestore.CacheTtl
import data.cache.FlowCachedValue
import javax.inject.Inject
import pt.bravitra.app.data.local.models.loyaltyCard.AccumulatorSteps

class GenericCache @Inject constructor(
    private val service: SavingsService,
    private val localDataProvider: AccumulatorStepsCache
) : FlowCachedValue<Unit, AccumulatorSteps>(localDataProvider = localDataProvider) {

    override val staleTime = 86400L
    override val expiryTime = CacheTtl.minutes(2L)

    /**
     * The store property is overridden with the typed AccumulatorStepsCache, which is why the
     * constructor keeps localDataProvider as a property rather than a plain parameter.
     */
    override val store: AccumulatorStepsCache get() = localDataProvider

    override val fromNetwork: suspend (Unit) -> AccumulatorSteps = {
        service.accumulatorSteps()
    }
}

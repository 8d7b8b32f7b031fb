package app.coupons

import api.SavingsService
import app.cache.AccumulatorStepsCache
import app.cachestore.CacheTtl
import data.cache.FlowCachedValue
import javax.inject.Inject

class GenericCache @Inject constructor(
    private val service: SavingsService,
    private val localDataProvider: AccumulatorStepsCache
) : FlowCachedValue<Unit, SavingsList?>(localDataProvider = localDataProvider) {

    override val shortTtl = 86400L
    /**
     * Mixes a raw number with CacheTtl.minutes, so both must share the unit the base class
     * expects.
     */
    override val longTtl = CacheTtl.minutes(2L)

    /**
     * Returns the same AccumulatorStepsCache given to the base constructor.
     */
    override fun localProvider(): AccumulatorStepsCache = localDataProvider

    override fun createFetcher(): suspend (Unit) -> SavingsList? = {
        service.fetch()
    }
}

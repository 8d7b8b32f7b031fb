package app.coupons

import api.OnboardingLoginService
import app.cache.SupportedCountriesCache
import data.cache.FlowCachedValue
import javax.inject.Inject

class UserCache @Inject constructor(
    private val service: OnboardingLoginService,
    localDataProvider: SupportedCountriesCache
) : FlowCachedValue<Unit, UserWrapper?>(localDataProvider = localDataProvider) {

    override val shortTtl = 900L
    override val longTtl = 604800L

    /**
     * A Unit key keeps one UserWrapper; its type is nullable, so null is a possible result.
     */
    override fun createFetcher(): suspend (Unit) -> UserWrapper? = {
        service.fetch()
    }

}

/*
 * Caches the supported-countries response from OnboardingLoginService under a single Unit key,
 * backed by SupportedCountriesCache; despite the class name, it holds only that response.
 */
package app.coupons

import api.OnboardingLoginService
import app.cache.SupportedCountriesCache
import data.cache.FlowCachedValue
import javax.inject.Inject
import pt.bravitra.app.data.remote.models.response.SupportedCountriesResponse

class UserCache @Inject constructor(
    private val service: OnboardingLoginService,
    localDataProvider: SupportedCountriesCache
) : FlowCachedValue<Unit, SupportedCountriesResponse?>(localDataProvider = localDataProvider) {

    override val staleTime = 900L
    override val expiryTime = 604800L

    /**
     * The nullable result type lets a null from fetchSupportedCountries pass through here without
     * conversion.
     */
    override val fromNetwork: suspend (Unit) -> SupportedCountriesResponse? = {
        service.fetchSupportedCountries()
    }

}

/*
 * Fetches fuel benefits through a fully authenticated endpoint, passing the request through the
 * inherited execute helper and returning its result.
 */
package api

import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType
import pt.bravitra.app.data.remote.endpoints.FuelBenefitsApi
import pt.bravitra.app.data.remote.models.request.FuelBenefitsRequest

class FuelBenefitsService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val fuelBenefitsApi: FuelBenefitsApi = serviceCreator.createService(
        FuelBenefitsApi::class.java,
        AuthenticationType.FULL_AUTHENTICATION,
    )

    /**
     * The expression body means the caller receives whatever execute returns.
     */
    suspend fun getFuelBenefits(request: FuelBenefitsRequest) = execute {
        fuelBenefitsApi.getFuelBenefits(request)
    }
}

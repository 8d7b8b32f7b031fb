/*
 * Wraps the coupons endpoint interface, built once with full authentication, and routes each call
 * through the inherited execute helper.
 */
package api

import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType
import pt.bravitra.app.data.remote.endpoints.CouponsApi
import pt.bravitra.app.data.remote.models.request.ActivateCouponsRequest
import pt.bravitra.app.data.remote.models.request.CouponsRequest

class CouponsService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val couponsApi: CouponsApi = serviceCreator.createService(
        CouponsApi::class.java,
        AuthenticationType.FULL_AUTHENTICATION,
    )

    /**
     * The block body makes this return Unit, so whatever execute yields is dropped; couponsList
     * below returns it instead.
     */
    suspend fun activateCoupons(request: ActivateCouponsRequest) {
        execute {
            couponsApi.activateCoupons(request)
        }
    }

    suspend fun couponsList(request: CouponsRequest) = execute {
        couponsApi.couponsList(request)
    }
}

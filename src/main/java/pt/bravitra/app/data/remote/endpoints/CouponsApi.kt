/*
 * Retrofit interface for card-association benefits, with one POST that fetches the coupon list and
 * another that activates coupons. Both take their parameters as a request body rather than as
 * query strings.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.local.models.coupons.CouponsList
import pt.bravitra.app.data.remote.models.request.ActivateCouponsRequest
import pt.bravitra.app.data.remote.models.request.CouponsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CouponsApi {
    @POST("https://app-proxy.grocer.example/api/v2/user/cardassociations/benefits")
    suspend fun couponsList(@Body body: CouponsRequest): Response<CouponsList>

    /**
     * Returns no payload, so the only result is the HTTP status, which callers must check.
     */
    @POST("https://app-proxy.grocer.example/api/v2/user/cardassociations/benefits/activate")
    suspend fun activateCoupons(@Body body: ActivateCouponsRequest): Response<Unit>
}

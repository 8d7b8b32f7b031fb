/*
 * Serves the shake game: a banner fetch, a prize redemption and a feature-flag check, with both
 * network calls sharing one fully authenticated endpoint interface. The banner goes through
 * executeSafely, while redemption uses execute; both helpers are inherited from the base service.
 * Backend codes 13000, 13001, 13002 and 13010 map to dedicated exceptions, and any other code
 * falls back to the base mapping.
 */
package api

import app.error.ApiError
import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType
import pt.bravitra.app.data.remote.endpoints.JalneVelApi
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.exceptions.shakerGame.ShakerCouponNotFoundException
import pt.bravitra.app.data.remote.exceptions.shakerGame.ShakerCustomerNotFoundException
import pt.bravitra.app.data.remote.exceptions.shakerGame.ShakerSegmentNotFoundException
import pt.bravitra.app.data.remote.exceptions.shakerGame.ShakerUnknownException
import pt.bravitra.app.data.remote.models.request.JalneVelRedeemRequest
import remoteconfig.JalneVelFeatureFlag

class JalneVelService(serviceCreator: ApiServiceFactory, private val configApi: JalneVelFeatureFlag) :
    ApiService() {

    private val jalneVelApi: JalneVelApi = serviceCreator.createService(
        JalneVelApi::class.java,
        AuthenticationType.FULL_AUTHENTICATION,
    )

    suspend fun getBanner() = executeSafely {
        jalneVelApi.getBanner()
    }

    /**
     * Reads the flag from the injected config on every call. Neither getBanner nor redeemPrize
     * consults it.
     */
    fun isFeatureEnabled(): Boolean = configApi.isJalneVelEnabled

    /**
     * Both arguments are String, so they are passed by name.
     */
    suspend fun redeemPrize(ompdCardId: String, segmentCode: String) = execute {
        jalneVelApi.redeemPrize(JalneVelRedeemRequest(segmentCode = segmentCode, ompdCardId = ompdCardId))
    }

    // Maps backend error codes of the shake game to specific exceptions
    override fun createApiException(message: String, code: Int): ApiBaseException = when (code) {
        // Each mapped exception keeps both the message and the code in its ApiError. For example,
        // 13001 becomes ShakerSegmentNotFoundException, while 13003 is unlisted and goes to the
        // superclass.
        ERROR_CODE_CUSTOMER_NOT_FOUND -> ShakerCustomerNotFoundException(ApiError(message, code))
        ERROR_CODE_SEGMENT_NOT_FOUND -> ShakerSegmentNotFoundException(ApiError(message, code))
        ERROR_CODE_COUPON_NOT_FOUND -> ShakerCouponNotFoundException(ApiError(message, code))
        ERROR_CODE_UNKNOWN -> ShakerUnknownException(ApiError(message, code))
        else -> super.createApiException(message, code)
    }

    companion object {
        private const val ERROR_CODE_CUSTOMER_NOT_FOUND = 13000
        private const val ERROR_CODE_SEGMENT_NOT_FOUND = 13001
        private const val ERROR_CODE_COUPON_NOT_FOUND = 13002
        private const val ERROR_CODE_UNKNOWN = 13010
    }
}

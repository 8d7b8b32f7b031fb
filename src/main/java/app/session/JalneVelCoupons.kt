/*
 * Drives the JalneVel reward. Start and observe do work only when the service reports the feature
 * enabled; otherwise start does nothing and observe yields a flow holding null. fetchShakeCoupon
 * redeems a coupon using the cached segment code and the profile's ompdId, then invalidates the
 * banner cache and clears the coupons.
 */
package app.session

import api.JalneVelService
import app.coupons.CouponsRepository
import app.coupons.JalneVelCache
import app.coupons.UserProfileAgent
import core.result.runSuspendCatchingAlt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pt.bravitra.app.data.managers.NullSegmentCodeException
import pt.bravitra.app.data.managers.NullUserException
import pt.bravitra.app.data.remote.models.response.jalneVel.JalneVelBanner

class JalneVelCoupons(
    private val jalneVelAgent: JalneVelCache,
    private val couponsAgent: CouponsRepository,
    private val userAgent: UserProfileAgent,
    private val jalneVelService: JalneVelService,
    ){

    suspend fun startJalneVel() =
        runSuspendCatchingAlt {
            if(jalneVelService.isFeatureEnabled()) {
                jalneVelAgent.fetch(input = Unit)
            }
        }

    /**
     * The feature check runs once, when the flow is built, and not again on each collection.
     */
    fun observeJalneVelReward(): Flow<JalneVelBanner?> = if(jalneVelService.isFeatureEnabled()){
        jalneVelAgent.observe(input = Unit)
    }else{
        MutableStateFlow(value = null)
    }

    suspend fun fetchShakeCoupon() =
        runSuspendCatchingAlt {
            val segmentCode: String =
                jalneVelAgent.fetch(input = Unit)?.segmentCode
                    ?: throw NullSegmentCodeException
            val userId: String =
                userAgent.fetch(input = Unit)?.ompdId
                    ?: throw NullUserException
            val coupon = jalneVelAgent
                .redeem(segmentCode, userId)
            // These run only after redeem returns; if redeem throws, both caches stay as they
            // were.
            jalneVelAgent.invalidate()
            couponsAgent.clear()

            return@runSuspendCatchingAlt coupon
        }
}

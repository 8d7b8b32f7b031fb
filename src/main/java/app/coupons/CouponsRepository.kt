/*
 * Keeps a coupon list per store and card number, loaded from CouponsService through CouponFilter
 * and cached by FlowCachedValue, and edits coupon states inside that cached list. activateCoupons
 * reads the cached list and saves the requested coupons as "PENDING" with a 10 stale time while
 * the service call runs beside it. If the call throws a BaseException, coupons still pending are
 * saved as "TOBEACTIVATED" again. Both paths edit the same copied list, and a delayed refetch is
 * started afterwards. updateStatus sets one coupon's state in the cache without calling the
 * service.
 */
package app.coupons

import api.CouponsService
import app.cache.CouponsListKey
import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.local.models.coupons.CouponsList
import pt.bravitra.app.data.providers.agents.CouponNotAbleToBeActivatedException
import pt.bravitra.app.data.providers.agents.CouponNotFound
import pt.bravitra.app.data.remote.exceptions.base.BaseException
import pt.bravitra.app.data.remote.models.request.ActivateCouponsRequest
import pt.bravitra.app.data.remote.models.request.CouponsRequest
import core.result.runSuspendCatchingAlt
import data.cache.FlowCachedValue
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDateTime

class CouponsRepository(
    private val service: CouponsService,
    private val localDataProvider: CouponsListKey,
) : FlowCachedValue<CouponsRequest, CouponsList>(
    localDataProvider = localDataProvider,
) {
    companion object

    /**
     * 900, which is 15 minutes if read in seconds as the 10-second note below reads staleTime.
     */
    private val shortTtl = 15 * 60L
    /**
     * 604,800, which is 7 days in the same unit.
     */
    private val longTtl = 7 * 24 * 60 * 60L

    /**
     * Marks the pending coupons at [modifiedIndexes] as 'to be activated'
     */
    private fun markCouponsToBeActivated(
        modifiedIndexes: List<Int>,
        modifiedCoupons: MutableList<Coupon>,
    ): CouponsList {
        // Pending coupons are changed and others are left as they are. No coupon's state is
        // checked for failure, unlike the pending step.
        modifiedIndexes.forEach { index ->
            val modifiedCoupon = modifiedCoupons[index]
            when (modifiedCoupon.state) {
                Coupon.CouponStatus.PENDING -> modifiedCoupons[index] =
                    modifiedCoupon.copy(stateString = "TOBEACTIVATED")

                else -> Unit
            }
        }

        // The returned list wraps the same mutable list, so later edits to modifiedCoupons also
        // show through it.
        return CouponsList(modifiedCoupons)
    }

    /**
     * Marks the coupons at [modifiedIndexes] as pending and caches the result briefly
     */
    private suspend fun markCouponsPendingAndSubmit(
        couponsRequest: CouponsRequest,
        modifiedIndexes: List<Int>,
        modifiedCoupons: MutableList<Coupon>,
    ) {
        // Every selected coupon must be cached as TOBEACTIVATED. The first one in any other state
        // throws CouponNotAbleToBeActivatedException before anything is saved.
        modifiedIndexes.forEach { index ->
            val modifiedCoupon = modifiedCoupons[index]
            when (modifiedCoupon.state) {
                Coupon.CouponStatus.TOBEACTIVATED -> modifiedCoupons[index] =
                    modifiedCoupon.copy(stateString = "PENDING")

                else -> throw CouponNotAbleToBeActivatedException(coupon = modifiedCoupon)
            }
        }

        save(
            input = couponsRequest,
            value = CouponsList(modifiedCoupons),
            staleTime = 10L,
        )
    }

    @OptIn(DelicateCoroutinesApi::class)
    suspend fun activateCoupons(
        request: ActivateCouponsRequest,
    ) = runSuspendCatchingAlt {
        val couponsRequest = CouponsRequest(
            request.chosenStoreId,
            request.ompdCardNumber,
        )

        // The state edits start from the cached list, so they only see coupons that fetch returns
        // for this store and card.
        val cachedValue = fetch(couponsRequest).coupons

        val modifiedCoupons = cachedValue.toMutableList()

        // Example: cached ids [a, b, c] with request.ids [c, a] give indexes [0, 2]. Requested ids
        // not in the cache are ignored.
        val modifiedIndexes = cachedValue.mapIndexedNotNull { index, coupon ->
            index.takeIf { coupon.id in request.ids }
        }

        coroutineScope {
            // The try/catch makes a BaseException from the service end this job normally, with the
            // reverted list saved. Other exceptions escape coroutineScope.
            val activateJob = async {
                try {
                    service.activateCoupons(request)
                } catch( exception: BaseException ) {

                    val couponsList = markCouponsToBeActivated(
                        modifiedIndexes = modifiedIndexes,
                        modifiedCoupons = modifiedCoupons,
                    )

                    save(
                        input = couponsRequest,
                        value = couponsList,
                    )

                }
            }

            // If this throws, coroutineScope fails and the activation job is cancelled with it.
            markCouponsPendingAndSubmit(
                couponsRequest = couponsRequest,
                modifiedIndexes = modifiedIndexes,
                modifiedCoupons = modifiedCoupons,
            )

            // 11 seconds is one more than the 10-second TTL of the pending list. The refetch runs
            // outside coroutineScope, so the caller does not wait for it.
            GlobalScope.launch {
                delay(11_000)
                // runCatching drops any failure of this refetch, and its result is not used.
                runCatching { fetch(couponsRequest) }
            }

            // The scope's result, and so the value handed to runSuspendCatchingAlt, is whatever
            // the activation job produced.
            activateJob.await()
        }
    }

    suspend fun updateStatus(
        chosenStoreId: Int,
        ompdCardNumber: String,
        couponId: String,
        newStatus: Coupon.CouponStatus,
    ) {
        val couponsRequest = CouponsRequest(
            chosenStoreId, ompdCardNumber
        )
        val cachedValue = fetch(couponsRequest).coupons

        val modifiedCoupons = cachedValue.toMutableList()

        // Only the first coupon with this id is changed.
        val couponIndex = modifiedCoupons.indexOfFirst { it.id == couponId }

        if (couponIndex == -1) {
            throw CouponNotFound(couponId)
        }

        // The stored state string is the enum constant's name, e.g. PENDING becomes "PENDING".
        modifiedCoupons[couponIndex] =
            modifiedCoupons[couponIndex].copy(stateString = newStatus.name)

        save(
            input = couponsRequest,
            value = CouponsList(modifiedCoupons),
        )
    }

    /**
     * Each network load passes the service response through CouponFilter.filter before it is
     * cached.
     */
    override val fromNetwork: suspend (CouponsRequest) -> CouponsList get() {
        return { request ->
            service.couponsList(request)
                .let(CouponFilter::filter)
        }
    }

    /**
     * When the coupons kept in memory were last fetched or saved; LocalDateTime.MIN when none are.
     */
    suspend fun sync(): LocalDateTime = memoryDataProvider.expirationTimeMinus(expiryTime)

    override val store: CouponsListKey get() {
        return localDataProvider
    }

    override val expiryTime: Long get() {
        return longTtl
    }

    override val staleTime: Long get() {
        return shortTtl
    }

}

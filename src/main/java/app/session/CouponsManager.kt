package app.session

import app.coupons.ChosenStoreAgent
import app.coupons.CouponsRepository
import app.coupons.UserProfileAgent
import core.result.runSuspendCatchingAlt
import core.result.unwrapResult
import remoteconfig.CouponFeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.local.models.coupons.CouponsList
import pt.bravitra.app.data.managers.NullStoreSetException
import pt.bravitra.app.data.remote.exceptions.consents.UserNotFoundException
import pt.bravitra.app.data.remote.models.request.ActivateCouponsRequest
import pt.bravitra.app.data.remote.models.request.CouponsRequest

/**
 * Builds coupon requests from the stored profile's ompdId and the chosen store's id, then sends
 * them to the coupons repository. The suspend calls run inside runSuspendCatchingAlt, and the
 * flows rebuild the coupon stream whenever either input changes.
 */
class CouponsManager(
    private val couponsAgent: CouponsRepository,
    private val userProfileAgent: UserProfileAgent,
    private val chosenStoreAgent: ChosenStoreAgent,
    private val formatter: DateTimeFormatter,
    private val generalConfigApi: CouponFeatureConfig,
) {

    /**
     * When no profile is stored, this returns without sending a request. The store is checked
     * before the ompdId, so if both are missing it throws NullStoreSetException rather than
     * UserNotFoundException.
     */
    suspend fun activateCoupon(couponId: String) = runSuspendCatchingAlt {
        val currentProfile = userProfileAgent.fetch(Unit)
        if (currentProfile == null) return@runSuspendCatchingAlt

        val ompdId = userProfileAgent.fetch(Unit)!!.ompdId
        val currentStore = chosenStoreAgent.fetch(Unit) ?: throw NullStoreSetException

        if (ompdId.isEmpty()) throw UserNotFoundException

        val activateCouponsRequest = ActivateCouponsRequest(
            ids = listOf(couponId),
            chosenStoreId = currentStore.id,
            ompdCardNumber = ompdId,
        )

        couponsAgent.activateCoupons(activateCouponsRequest).unwrapResult()
    }

    /**
     * Uses the same guards as activateCoupon, in the same order. The requested status goes to the
     * repository unchanged, with the store and card number read here.
     */
    suspend fun redeemCoupon(couponId: String, couponStatus: Coupon.CouponStatus) = runSuspendCatchingAlt {
        val currentProfile = userProfileAgent.fetch(Unit)
        if (currentProfile == null) return@runSuspendCatchingAlt

        val ompdId = userProfileAgent.fetch(Unit)!!.ompdId
        val currentStore = chosenStoreAgent.fetch(Unit) ?: throw NullStoreSetException

        if (ompdId.isEmpty()) throw UserNotFoundException

        couponsAgent.updateStatus(
            chosenStoreId = currentStore.id,
            ompdCardNumber = ompdId,
            couponId = couponId,
            newStatus = couponStatus,
        )
    }

    /**
     * Unlike activateCoupon, an empty ompdId does not throw here; the refresh is simply skipped.
     */
    suspend fun fetchCoupons() = runSuspendCatchingAlt {
        val currentProfile = userProfileAgent.fetch(Unit)
        if (currentProfile == null) return@runSuspendCatchingAlt

        val ompdId = userProfileAgent.fetch(Unit)!!.ompdId
        val storeId = chosenStoreAgent.fetch(Unit)!!.id

        if (ompdId.isNotEmpty()) {
            couponsAgent.refresh(CouponsRequest(storeId, ompdId))
        }
    }

    /**
     * This call has no early return for a missing profile. A store id of -1 counts as no store, so
     * with storeId -1 it throws NullStoreSetException before any fetch. The result is the fetched
     * list with redeemed coupons removed.
     */
    suspend fun fetchCouponsList() = runSuspendCatchingAlt {
        val currentProfile = userProfileAgent.fetch(Unit)
        val ompdId = currentProfile!!.ompdId
        val storeId = chosenStoreAgent.fetch(Unit)?.id

        if (ompdId.isEmpty()) throw UserNotFoundException
        if (storeId == null || storeId == -1) throw NullStoreSetException

        val couponsList = couponsAgent.fetch(CouponsRequest(storeId, ompdId))

        CouponFilter.removeRedeemed(couponsList)
    }

    /**
     * combine emits only after both sources have emitted at least once, and empty ompdIds are
     * dropped. Until a card number exists, no request is built. distinctUntilChanged compares
     * whole profiles before mapping, so a profile change that keeps the same ompdId still emits an
     * equal request. flatMapLatest then cancels the previous repository observation and starts a
     * new one.
     */
    fun getCouponsFlow(): Flow<CouponsList> =
        combine(
            userProfileAgent.observe(Unit)
                .distinctUntilChanged()
                .map { it.ompdId }
                .nonEmptyFilter(),

            chosenStoreAgent.observe(Unit)
                .distinctUntilChanged()
                .map { it.id },
        ) { ompdId, storeId ->
            CouponsRequest(chosenStoreId = storeId, ompdCardNumber = ompdId)
        }.flatMapLatest { request ->
            couponsAgent.observe(request).couponsFilter()
        }

    fun coupons(): Flow<CouponsList?> = getCouponsFlow()

    /**
     * Each coupon list emission triggers one couponsAgent.sync() call, and the time it returns is
     * turned into text.
     */
    fun getFormattedTimeFlow(): Flow<String> = getCouponsFlow()
        .syncWithServer()
        .formattedDateTime()

    /**
     * Reads carouselLength from the feature config on every call; nothing here bounds the value.
     */
    fun homeCouponsLimit(): Int {
        return generalConfigApi.carouselLength
    }

    private fun Flow<String>.nonEmptyFilter(): Flow<String> = filter { it.isNotEmpty() }
    private fun Flow<CouponsList>.couponsFilter(): Flow<CouponsList> = map {
        CouponFilter.removeRedeemed(it)
    }

    /**
     * The list's contents are ignored; the list only serves as the trigger for the sync.
     */
    private fun Flow<CouponsList>.syncWithServer(): Flow<LocalDateTime> = map {
        couponsAgent.sync()
    }

    /**
     * Yields an empty string for LocalDateTime.MIN or any time after now. It also yields an empty
     * string when the formatter throws DateTimeException, for example when its pattern needs a
     * zone that LocalDateTime lacks.
     */
    private fun Flow<LocalDateTime>.formattedDateTime(): Flow<String> = map { lastUpdate ->
        if (lastUpdate == LocalDateTime.MIN || lastUpdate > LocalDateTime.now()) ""
        else try {
            formatter.format(lastUpdate)
        } catch (e: DateTimeException) {
            ""
        }
    }
}

/*
 * Builds savings and points-accumulator data from the user profile, coupons and cached agents. The
 * suspend functions run agent refreshes inside runSuspendCatchingAlt, and the observe functions
 * return flows derived from the agents' streams. Savings flows key off the profile's ompdId and
 * switch to the newest non-empty id, cancelling the stream for the previous one.
 */
package app.session

import app.coupons.CouponsRepository
import app.coupons.GenericCache
import app.coupons.SavingsRefresh
import app.coupons.UserProfileAgent
import pt.bravitra.app.data.local.models.loyaltyCard.AccumulatorInfo
import pt.bravitra.app.data.remote.models.request.SavingsRequest
import core.result.runSuspendCatchingAlt
import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import remoteconfig.CouponFeatureConfig
import core.result.Result

class SavingsRepository(
    private val savingsAgent: SavingsRefresh,
    private val accumulatorStepsAgent: GenericCache,
    private val couponsAgent: CouponsRepository,
    private val userProfileAgent: UserProfileAgent,
    private val generalConfigApi: CouponFeatureConfig,
    private val couponsManager: CouponsManager,
    private val formatter: DateTimeFormatter
) {
    suspend fun refreshAccumulatorSteps(): Result<Unit> = runSuspendCatchingAlt {
        accumulatorStepsAgent.refresh(Unit)
        Unit
    }

    /**
     * When no profile is returned or its ompdId is empty, no refresh is made and the block ends
     * without a value.
     */
    suspend fun syncSavings(): Result<Unit?> = runSuspendCatchingAlt {
        val user = userProfileAgent.fetch(Unit)
        if (user != null && user.ompdId.isNotEmpty()) {
            savingsAgent.refresh(SavingsRequest(user.ompdId))
        }
    }

    fun observeAccumulatorInfo(): Flow<AccumulatorInfo?> {
        val accumulatorFlow = couponsManager.getCouponsFlow().map { it.accumulator }

        // combine waits until both sources have emitted, then recomputes on every emission from
        // either. The config flag is read at that moment and is not observed, so toggling it alone
        // emits nothing. The result is null unless all four conditions hold.
        return combine(
            accumulatorFlow,
            accumulatorStepsAgent.observe(Unit),
        ) { accumulator, steps ->
            if (
                accumulator != null &&
                accumulator.isVisible &&
                steps.steps.isNotEmpty() &&
                generalConfigApi.isPointsAccumulatorEnabled
            ) {
                AccumulatorInfo(
                    steps,
                    accumulator.currentPoints
                )
            } else null
        }
    }

    /**
     * Repeated equal profiles are dropped before mapping, so an unchanged id does not restart the
     * agent flow.
     */
    fun observeSavings(): Flow<String> {
        return userProfileAgent.observe(Unit)
            .distinctUntilChanged()
            .map { it.ompdId }
            .filter { it.isNotEmpty() }
            .map { SavingsRequest(it.toString()) }
            .flatMapLatest {
                savingsAgent.asFlow(it)
            }
            .map { date ->
                // LocalDateTime.MIN and future dates are shown as an empty string
                if (date != LocalDateTime.MIN && date <= LocalDateTime.now()) {
                    try{
                        formatter.format(date)
                    } catch (e: DateTimeException) {
                        ""
                    }
                } else {
                    ""
                }
            }
    }

    /**
     * Uses the same id pipeline as observeSavings but returns savingsAgent.observe values without
     * any formatting.
     */
    fun submitSavings() = userProfileAgent.observe(Unit)
        .distinctUntilChanged()
        .map { it.ompdId }
        .filter { it.isNotEmpty() }
        .map { SavingsRequest(it.toString()) }
        .flatMapLatest {
            savingsAgent.observe(it)
        }

}

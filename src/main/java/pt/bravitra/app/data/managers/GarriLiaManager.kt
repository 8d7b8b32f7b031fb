/*
 * Exposes the game's remote-config switches, its fixed level ranges and reward tiers, and wraps
 * the status caches in calls that return results. observeRewards decides whether the game applies.
 * It checks the config game flag, then the chosen store against the config's forbiddenStores list,
 * then the registration flow. observeAvailableRewards switches to the live status flow only while
 * that decision is true. Along the way, redeemAvailableReward moves the saved shown status forward
 * to the last redeemed step whenever it lags behind the backend status.
 */
package pt.bravitra.app.data.managers

import android.util.Range
import api.ConsentsService
import api.GarriLiaRepository
import app.coupons.ChosenStoreAgent
import app.coupons.GarriLiaStatusCache
import app.coupons.LoyaltyRefresh
import app.coupons.ServiceRefresh
import app.coupons.UserProfileAgent
import melraNor.RewardTier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import pt.bravitra.app.data.remote.exceptions.base.BaseException
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaStatus
import remoteconfig.GarriLiaRemoteConfig
import core.result.runSuspendCatching
import core.result.runSuspendCatchingAlt

class GarriLiaManager(
    private val consentsService: ConsentsService,
    private val garriLiaService: GarriLiaRepository,
    private val garriLiaConfigApi: GarriLiaRemoteConfig,
    private val userProfileAgent: UserProfileAgent,
    private val garriLiaStatusAgent: ServiceRefresh,
    private val garriLiaShownStatusAgent: GarriLiaStatusCache,
    private val garriLiaIsRegisteredAgent: LoyaltyRefresh,
    private val chosenStoreAgent: ChosenStoreAgent,
) {

    object CantRedeemException : BaseException()

    // region CONSTANTS
    companion object {
        private const val MAX_LEVEL = 25

        /**
         * Five ranges of width five covering 0 to MAX_LEVEL; android.util.Range bounds are
         * inclusive, so 5 is contained in both Range(0, 5) and Range(5, 10).
         */
        private val levelRanges = listOf(
            Range(0, 5),
            Range(5, 10),
            Range(10, 15),
            Range(15, 20),
            Range(20, 25),
        )

        /**
         * Built from the same levelRanges entries, pairing them in order with the five tiers.
         */
        private val rewardTiersByRange = mapOf(
            levelRanges[0] to RewardTier.First,
            levelRanges[1] to RewardTier.Second,
            levelRanges[2] to RewardTier.Third,
            levelRanges[3] to RewardTier.Forth,
            levelRanges[4] to RewardTier.Fifth,
        )
    }
    // endregion

    val isGarriLiaEnabled: Boolean
        get() = garriLiaConfigApi.garriLiaConfig.showSnowglobeEffect

    val maxLevel: Int
        get() = MAX_LEVEL

    val rewardTiers: Map<Range<Int>, RewardTier>
        get() = rewardTiersByRange

    val isPromoEnabled: Boolean
        get() = garriLiaConfigApi.garriLiaConfig.showTooltip

    val isRedeemEnabled: Boolean
        get() = garriLiaConfigApi.garriLiaConfig.canRedeem

    val requestedUrl: String
        get() = garriLiaConfigApi.requestedUrl

    val recipesUrl: String
        get() = garriLiaConfigApi.recipesUrl

    /**
     * Returns the config's forbiddenStores, which observeRewards checks the chosen store id
     * against.
     */
    private fun fetchLevels() = garriLiaConfigApi.forbiddenStores

    /**
     * Yields a result whose getOrThrow rethrows a failure, as redeemAvailableReward relies on.
     */
    suspend fun fetchStatus() = runSuspendCatchingAlt {
        garriLiaStatusAgent.fetch(Unit)
    }

    suspend fun fetchShownStatus() = runSuspendCatchingAlt {
        garriLiaShownStatusAgent.fetch(Unit)
    }

    /** Fetches the status from the backend now; observers of the rewards get it. */
    suspend fun refreshStatus() = runSuspendCatchingAlt {
        garriLiaStatusAgent.refresh(Unit)
    }

    /** Keeps the status the map last showed. */
    suspend fun saveShownStatus(status: GarriLiaStatus) {
        garriLiaShownStatusAgent.save(Unit, status)
    }

    // region REWARDS
    private suspend fun redeemAvailableReward() = runSuspendCatching {
        // getOrThrow inside runSuspendCatching turns a failed fetch into a failed outer result
        // instead of escaping.
        val status = fetchStatus().getOrThrow()
        val shownStatus = fetchShownStatus().getOrThrow()
        val app = if (status != null && shownStatus != null) {
            // Takes the step of the last reward in list order that is redeemed; null when none is.
            val currentStep = status.rewards.lastOrNull { it.isRedeemed }?.step
            // Example: shown step 2 and last redeemed step 4 save a copy with 4 and return 4; a
            // shown step of 4 or more saves nothing and returns null.
            if (currentStep != null && shownStatus.currentStep < currentStep) {
                val updatedShownStatus = shownStatus.copy(
                    currentStep
                )
                garriLiaShownStatusAgent.save(Unit, updatedShownStatus)
                currentStep
            } else {
                null
            }
        } else {
            null
        }
        app
    }

    fun observeAvailableRewards(): Flow<GarriLiaStatus?> {
        return observeRewards()
            .flatMapLatest { v ->
                if (v == true) {
                    garriLiaStatusAgent
                        .observe(Unit)
                        .also { redeemAvailableReward() }
                } else {
                    MutableStateFlow(null)
                }
            }
    }

    /**
     * The game flag is read once per call, so a later config change needs a new call.
     */
    fun observeRewards(): Flow<Boolean?> = if (!garriLiaConfigApi.garriLiaConfig.gameEnabled) {
        MutableStateFlow(null)
    } else {
        chosenStoreAgent
            .observe(Unit)
            .flatMapLatest { selectedStore ->
                // stores listed in the config take no part in the game
                val storeIsForbidden = fetchLevels().contains(selectedStore?.id)
                if (!storeIsForbidden) {
                    garriLiaIsRegisteredAgent
                        .observe(Unit)
                        .map { v ->
                            if (v || garriLiaConfigApi.garriLiaConfig.canRedeem) {
                                v
                            } else {
                                null
                            }
                        }
                } else {
                    // A forbidden store emits null whatever the registration state.
                    MutableStateFlow(null)
                }
            }
    }

}

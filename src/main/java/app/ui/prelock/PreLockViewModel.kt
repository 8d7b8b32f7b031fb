/*
 * Builds the prelock screen state from four repository streams, the loyalty card, user profile,
 * reward banner and coupons, and sends navigation events. The streams are combined lazily into one
 * StateFlow, with StateBuilder mapping the latest four values, any of them null, to a
 * PreLockViewState. The navigate methods push deep-link strings, or null for home, into a shared
 * event flow.
 */
package app.ui.prelock

import app.di2.PluralsRes
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import app.session.CouponsManager
import app.session.LoyaltyRepository
import app.session.JalneVelCoupons
import app.session.UserProfileRepository
import app.ui.virtualcard.VirtualCardState
import designsystem.cardskotichkilt.CardSkotichKiltState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import pt.bravitra.app.data.local.models.coupons.CouponsList
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.data.remote.models.response.jalneVel.JalneVelBanner
import pt.bravitra.app.data.remote.models.user.User
import resources.ResourcesProvider
import mivivex.MiviVexState

/**
 * ViewModel para a tela de prelock
 */
class PreLockViewModel(
    resourcesProvider: ResourcesProvider,
    loyaltyCardManager: LoyaltyRepository,
    userManager: UserProfileRepository,
    jalneVelManager: JalneVelCoupons,
    couponsManager: CouponsManager
) : BaseViewModel() {

    /**
     * Each source is passed through asUiState with null, so the builder must accept a missing
     * card, user, banner or coupon list.
     */
    private val loyaltyCardFlow = loyaltyCardManager.cardsFlow().asUiState(null)
    private val userFlow = userManager.observeUserProfile().asUiState(null)
    private val jalneVelFlow = jalneVelManager.observeJalneVelReward().asUiState(null)
    private val couponsFlow = couponsManager.getCouponsFlow().asUiState(null)

    // events
    private val eventChannel = MutableSharedFlow<String?>()
    /**
     * Returns the same mutable instance; with no replay or buffer, emit waits for every current
     * collector and drops the event when none exists.
     */
    val events: MutableSharedFlow<String?>
        get() = eventChannel

    /**
     * Estado para tela de prelock
     */
    val state: StateFlow<PreLockViewState> by lazy {
        // Built on first access; the four flows are handed in the same order as StateBuilder's
        // parameters, so reordering either breaks the mapping.
        combineFourAsState(
            loyaltyCardFlow,
            userFlow,
            jalneVelFlow,
            couponsFlow,
            StateBuilder(resourcesProvider, this)
        )
    }

    /**
     * Example: 3 non-future coupons, 2 virtual to activate and 1 active virtual give the plural
     * coupon text for 3, plus the activate format filled with "2", joined by " e " to the plural
     * virtual text for 1.
     */
    private fun buildCouponsState(
        couponsList: CouponsList,
        resourcesProvider: ResourcesProvider
    ): CardSkotichKiltState {

        val activeCoupons = couponsList.countNonFutureCoupons()
        val activeVirtualCoupons = couponsList.countActiveVirtualCoupons()
        val virtualToBeActivated = couponsList.countVirtualToBeActivated()

        // Build coupons count string
        val couponsCountString = if (activeCoupons > 0) {
            resourcesProvider.context
                .resources
                .getQuantityString(
                    PluralsRes.COUPONS_PLURAL,
                    activeCoupons,
                    activeCoupons
                )
        } else {
            // Reached when no coupon counts as active, so the plural is skipped for zero.
            resourcesProvider.context.getString(StringRes.NO_COUPONS_TEXT)
        }

        // Build virtual coupons string
        val virtualCouponsString = resourcesProvider.context.getString(
            StringRes.VIRTUAL_TO_ACTIVATE_FORMAT,
            virtualToBeActivated.toString()
        ) + " e " +
                resourcesProvider.context.resources.getQuantityString(
                    PluralsRes.VIRTUAL_PLURAL,
                    activeVirtualCoupons,
                    activeVirtualCoupons
                )

        return CardSkotichKiltState(
            couponsCountString,
            virtualCouponsString
        )
    }

    suspend fun navigateToBenefits() {
        eventChannel.emit("bravitra-app://benefits")
    }

    suspend fun navigateHome() {
        // Null stands for going home here, unlike the deep-link strings sent by the other navigate
        // methods.
        eventChannel.emit(null)
    }

    suspend fun navigateToJalneVel() {
        eventChannel.emit("bravitra-app://home/jalnevel")
    }

    /**
     * Acts as the four-argument function given to combineFourAsState and forwards each call to
     * createState; it holds the view model to reach its private coupon builder.
     */
    private class StateBuilder(
        private val resourcesProvider: ResourcesProvider,
        private val viewModel: PreLockViewModel
    ) : (LoyaltyCard?, User?, JalneVelBanner?, CouponsList?) -> PreLockViewState {
        /**
         * Build the state
         */
        fun createState(
            card: LoyaltyCard?,
            user: User?,
            jalneVelBanner: JalneVelBanner?,
            couponsList: CouponsList?
        ): PreLockViewState {

            // Build greeting string
            val greetingText = resourcesProvider.context.getString(
                StringRes.GREETING,
                user?.firstName.orEmpty()
            )

            // Banner state only when a banner is present
            val bannerState = jalneVelBanner?.let { MiviVexState.fromJalneVel(it) }

            val cardState = card?.let { VirtualCardState.from(it) } ?: VirtualCardState()

            // Without a coupon list the coupon card shows the no-coupons text and an empty second
            // line.
            val couponsState = couponsList?.let {
                viewModel.buildCouponsState(couponsList, resourcesProvider)
            } ?: CardSkotichKiltState(
                resourcesProvider.context.getString(StringRes.NO_COUPONS_TEXT),
                "",
            )

            return PreLockViewState(
                greetingText,
                true,
                cardState,
                couponsState,
                bannerState
            )
        }

        override fun invoke(
            card: LoyaltyCard?,
            user: User?,
            jalneVelBanner: JalneVelBanner?,
            couponsList: CouponsList?
        ): PreLockViewState {
            return createState(card, user, jalneVelBanner, couponsList)
        }
    }
}

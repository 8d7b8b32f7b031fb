/*
 * Builds the lock screen's UI state by merging loyalty card, user, banner, coupon, GarriLia and
 * loading flows into one LockUiState stream, and exposes actions that open deep links, go to PIN
 * screens and send an analytics event. Each source except user is turned into a state flow that
 * starts at null, while user is read by combine as it arrives. The loading flag is shared:
 * resetAttempts sets it, and onAttemptsReset clears it after getUser returns, so the two are meant
 * to run in that order.
 */
package pt.bravitra.app.presentation.landing.lock

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import ap.InsertPinSimpleDestination
import pt.bravitra.app.presentation.base.navigations.AppLinkHandler
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsEvents

import banners.LockBanner

import flow.FlowViewModel

import coupons.CouponsSummary

import garrilia.GarriLiaHeader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

import loyalty.LoyaltyCardSummary

import managers.AnalyticsManager
import app.session.CouponsManager
import managers.GloryGameManager
import managers.LoyaltyCardManager
import managers.ShakeGameManager
import managers.UserManager

import navigation.NavigationType
import navigation.Routes

import resources.ResourcesProvider

import pt.bravitra.app.data.local.models.coupons.CouponsList
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaStatus
import pt.bravitra.app.data.remote.models.response.jalneVel.JalneVelBanner
import pt.bravitra.app.data.remote.models.user.User

import pt.bravitra.app.R

import state.LockUiState

class LockViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    loyaltyCardManager: LoyaltyCardManager,
    private val userManager: UserManager,
    jalneVelManager: ShakeGameManager,
    couponsManager: CouponsManager,
    garriLiaManager: GloryGameManager,
    private val analyticsManager: AnalyticsManager
) : FlowViewModel() {
    /**
     * The upstream is collected only while state has subscribers, and the value stays null until
     * the manager emits; the combine below turns null into an empty LoyaltyCardSummary.
     */
    private val loyaltyCard = loyaltyCardManager.loyaltyCard()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    /**
     * This is left as a plain flow, so combine emits nothing until it has produced its first
     * value.
     */
    private val user = userManager.user()

    private val jalneVelBanner = jalneVelManager.banner()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val garriLiaAvailable = toStateFlow(garriLiaManager.isAvailable(), null)
    private val coupons = toStateFlow(couponsManager.coupons(), null)
    private val garriLiaStatus = toStateFlow(garriLiaManager.status(), null)
    private val garriLiaStatusExtra = toStateFlow(garriLiaManager.extraStatus(), null)

    /**
     * It starts true, so the first combined state reports loading until onAttemptsReset clears it.
     */
    val lockLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)

    val state: Flow<LockUiState> = run {
        val flows = arrayOf<Flow<Any?>>(
            loyaltyCard,
            user,
            jalneVelBanner,
            lockLoading,
            coupons,
            garriLiaAvailable,
            garriLiaStatus,
            garriLiaStatusExtra,
        )
        // The combine reads its values by index, so adding or reordering a flow in the array means
        // moving every index below to match.
        toStateFlow(
            combine(*flows) { values ->
                // Values arrive in the order of the flows array above
                val loyaltyCardValue = values[0] as LoyaltyCard?
                val userValue = values[1] as User?
                val jalneVelBannerValue = values[2] as JalneVelBanner?
                val loadingValue = values[3] as Boolean
                val couponsValue = values[4] as CouponsList?
                val garriLiaAvailableValue = values[5] as Boolean?
                val garriLiaStatusValue = values[6] as GarriLiaStatus?
                val garriLiaStatusExtraValue = values[7] as GarriLiaStatus?

                val title = resourcesProvider.context().getString(
                    R.string.launch_lock_screen_title,
                    userValue?.firstName ?: ""
                )

                val jalneVelBannerUiState = if (jalneVelBannerValue != null) {
                    LockBanner.fromJalneVel(jalneVelBannerValue)
                } else null

                // Only an explicit false shows the promo banner; null (no value yet) shows
                // nothing, and so does true.
                val promoCodeUiState = if (garriLiaAvailableValue == false) {
                    LockBanner.promoCode(resourcesProvider)
                } else null

                // The header is built only when the extra status is present, and the plain status
                // is passed along even when it is null.
                val garriLiaHeader = if (garriLiaStatusExtraValue != null)
                    GarriLiaHeader.from(
                        garriLiaStatusExtraValue,
                        garriLiaStatusValue,
                        resourcesProvider
                    ) else null

                val loyaltyCardSummary = loyaltyCardValue?.let {
                    LoyaltyCardSummary.from(it)
                } ?: LoyaltyCardSummary()

                // With no coupon list yet, the summary shows the no-coupons text and an empty
                // second line.
                val couponsSummary = couponsValue?.let {
                    couponsSummary(it, resourcesProvider)
                } ?: CouponsSummary(resourcesProvider.context().getString(R.string.launch_texts_no_coupons_yet), "")

                // The combined state passes true in the second position, while the starting value
                // below passes false and no loading flag, so a placeholder state can be told apart
                // from one built from the flows.
                LockUiState(
                    title,
                    true,
                    loyaltyCardSummary,
                    couponsSummary,
                    jalneVelBannerUiState,
                    promoCodeUiState,
                    garriLiaHeader,
                    loadingValue
                )
            },
            LockUiState(
                resourcesProvider.context().getString(R.string.launch_lock_screen_title, ""),
                false,
                LoyaltyCardSummary(),
                null,
                null,
                null,
                null
            )
        )
    }

    private fun couponsSummary(couponsInfo: CouponsList, resourcesProvider: ResourcesProvider): CouponsSummary {
        val availableCoupons = couponsInfo.countNonFutureCoupons()
        val usedCoupons = couponsInfo.countActiveVirtualCoupons()
        val allCoupons = couponsInfo.countVirtualToBeActivated()

        // The first line uses the non-future count: with 3, the plural is formatted with quantity
        // 3, and with 0 it falls back to the no-coupons text.
        val used = if (availableCoupons > 0) resourcesProvider.context().resources.getQuantityString(
            R.plurals.launch_texts_many_coupons_you_have,
            availableCoupons, availableCoupons
        ) else resourcesProvider.context().getString(R.string.launch_texts_no_coupons_yet)

        // The second line joins the to-be-activated count and the plural for active virtual
        // coupons with " e ", so with 2 and 1 it reads the check text for 2, then " e ", then the
        // quantity-1 used text.
        val available =
            "${resourcesProvider.context().getString(R.string.launch_texts_you_can_check, allCoupons.toString())} e ${
                resourcesProvider.context().resources.getQuantityString(
                    R.plurals.launch_texts_you_used,
                    usedCoupons, usedCoupons
                )
            }"
        return CouponsSummary(used, available)
    }

    /**
     * The lock view event is sent each time this is called, so the caller decides when the screen
     * counts as seen.
     */
    fun trackEvent() {
        analyticsManager.track(AnalyticsEvents.Landing.Lock.VIEW)
    }

    /**
     * Each open method passes the DEEPLINK type, so openDeeplink always parses the link and hands
     * it to AppLinkHandler.
     */
    suspend fun openBenefits() {
        openDeeplink(NavigationType.DEEPLINK, "example-app://benefits")
    }

    suspend fun openHome() {
        openDeeplink(NavigationType.DEEPLINK, "example-app://home")
    }

    suspend fun openHomeSection() {
        // The section path is taken from Routes when the method is called and appended under the
        // home link.
        openDeeplink(NavigationType.DEEPLINK, "example-app://home/${Routes.Home.SECTION.path()}")
    }

    suspend fun openJalneVel() {
        openDeeplink(NavigationType.DEEPLINK, "example-app://home/jalnevel")
    }

    /** How this lock was opened. */
    val lockSettings = LockSettings()

    /** The PIN comes next; once it is right, the home opens. */
    suspend fun onButtonClicked() = navigate(InsertPinSimpleDestination, HOME_LINK)

    /** The PIN screen, whose recovery page sends the PIN's recovery. */
    suspend fun onForgotPinClicked() = navigate(InsertPinSimpleDestination, HOME_LINK)

    /**
     * Unlike the two PIN actions, this passes no link along with the destination.
     */
    suspend fun onChangePinClicked() = navigate(BaseLockActivity.LockDestination.ChangePin)

    /** The screen loads afresh: [onAttemptsReset] ends the loading. */
    fun resetAttempts() {
        // Setting the flag makes state emit again with loading on until onAttemptsReset runs.
        lockLoading.value = true
    }

    /** Syncs the user's profile from the backend, which the state then shows, and ends the loading. */
    suspend fun onAttemptsReset() {
        // Loading clears only after getUser returns; if getUser throws, the flag stays true.
        userManager.getUser()
        lockLoading.value = false
    }

    /** Opens [link] in the app. */
    private suspend fun openDeeplink(type: NavigationType, link: String) {
        // Any type other than DEEPLINK is dropped without navigating.
        if (type == NavigationType.DEEPLINK) AppLinkHandler.handle(Uri.parse(link))
    }

    private companion object {
        /**
         * Both PIN actions pass this along with InsertPinSimpleDestination.
         */
        const val HOME_LINK = "bravitra-app://home"
    }
}

/*
 * Builds the coupons screen state from the coupon list, a reward banner and a formatted update
 * time, all supplied by injected managers. A two-button switch splits the coupons between
 * own-store and partner coupons. couponsListState feeds the list id and the item flow. The item
 * flow, banner, update time and switch state are combined into uiState, which is rebuilt whenever
 * any of them emits. selectSwitchButton replaces the switch state, and the cards are then filtered
 * again. The tracking methods read the latest list snapshot, while refreshCoupons and selectCoupon
 * launch manager calls in viewModelScope.
 */
package coupons2

import androidx.lifecycle.viewModelScope
import app.coupon.CouponCardState
import app.di2.Drawables
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import app.promo.PromoEvent
import app.session.AnalyticsV2Manager
import app.session.CoachmarkManager
import app.session.CouponsManager
import app.session.JalneVelCoupons
import app.session.UserProfileRepository
import app.ui.statuspanel.StatusPanelState
import resources.ResourcesProvider
import coupons.CouponsScreenState
import coupons.StoreType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.local.models.coupons.CouponsList
import app.ui.switchtabs.SwitchTabButtonsGroupState
import switchmodel.SwitchButtonItemState
import tabs.MainTab
import mivivex.MiviVexState

/**
 * View model for the coupons screen.
 */
class CouponsViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val couponsManager: CouponsManager,
    jalneVelManager: JalneVelCoupons,
    private val userManager: UserProfileRepository,
    private val coachmarkManager: CoachmarkManager,
    private val analyticsV2Manager: AnalyticsV2Manager,
) : BaseViewModel() {

    /**
     * Set to true by refreshCoupons before the fetch coroutine starts, and set back to false after
     * fetchCoupons returns.
     */
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val jalneVelBanner = jalneVelManager.observeJalneVelReward()
        .toStateFlow(initial = null)

    private val couponsListState: StateFlow<CouponsList> =
        couponsManager.getCouponsFlow().toStateFlow(CouponsList())
    /**
     * The value is the count of active virtual coupons, not a position or key, so a list holding
     * three such coupons yields 3.
     */
    private val listIdState: StateFlow<Int> =
        couponsListState.mapState(CouponListIdSelector::toId)
    val listId: StateFlow<Int> get() = listIdState

    private val lastUpdateDate = couponsManager.getFormattedTimeFlow()
        .toStateFlow(initial = "")

    /**
     * Holds the raw coupons of both stores and every status; uiState does all the filtering.
     */
    private val couponsFlow = couponsListState.mapState(CouponItemsSelector::toItems)

    /**
     * Starts with the own-store tab selected. uiState needs exactly one button with isSelected
     * set, because first throws when no button is selected.
     */
    private val switchButtonState: MutableStateFlow<SwitchTabButtonsGroupState> =
        MutableStateFlow(
            SwitchTabButtonsGroupState(
                listOf(
                    SwitchButtonItemState(
                        id = StoreType.PINGO_DOCE.id,
                        text = resourcesProvider.context.getString(StringRes.ownCouponsTab),
                        isSelected = true,
                    ),
                    SwitchButtonItemState(
                        id = StoreType.PARTNERS.id,
                        text = resourcesProvider.context.getString(StringRes.partnerCouponsTab),
                        isSelected = false,
                    ),
                ),
            ),
        )

    val uiState = combineFourAsState(
        couponsFlow,
        jalneVelBanner,
        lastUpdateDate,
        switchButtonState,
    ) { coupons, banner, lastUpdateDate, switchButtonState ->
        val selectedButton = switchButtonState.buttons.first { it.isSelected }.id
        // Any selected id other than the partner id, including the own-store id, shows own
        // coupons.
        val isPartnerSelected = StoreType.PARTNERS.id == selectedButton

        // A null banner gives a null reward card state.
        val miviVexState = banner?.let(MiviVexState.Companion::fromJalneVel)
        // Any status other than FUTURE counts as available. The store check means that, with the
        // partner tab selected, an own-store coupon appears in neither list.
        val activeCoupons = coupons.filter {
            it.state != Coupon.CouponStatus.FUTURE && it.isFromPartner == isPartnerSelected
        }.map {
            CouponCardState.fromCoupon(it, resourcesProvider)
        }
        val futureCoupons = coupons.filter {
            it.state == Coupon.CouponStatus.FUTURE && it.isFromPartner == isPartnerSelected
        }.map {
            CouponCardState.fromCoupon(it, resourcesProvider)
        }
        // True when the selected tab has at least one coupon of any status, future ones included.
        val showSwitchButtons = coupons.any { it.isFromPartner == isPartnerSelected }
        // The image and title follow the selected tab; the body text is the same for both tabs.
        val emptyState = StatusPanelState(
            image = if (isPartnerSelected) {
                Drawables.partnerCouponsEmptyIcon
            } else {
                Drawables.couponsEmptyIcon
            },
            title = if (isPartnerSelected) {
                resourcesProvider.context.getString(StringRes.partnerCouponsEmptyTitle)
            } else {
                resourcesProvider.context.getString(StringRes.couponsEmptyTitle)
            },
            subTitle = resourcesProvider.context.getString(
                StringRes.couponsEmptyBody,
            ),
        )

        CouponsScreenState(
            miviVexState = miviVexState,
            statusPanelState = emptyState,
            availableCoupons = activeCoupons,
            futureCoupons = futureCoupons,
            hasCoupons = showSwitchButtons,
            lastUpdateDate = resourcesProvider.context.getString(
                StringRes.lastUpdateFormat,
                lastUpdateDate,
            ),
            switchTabButtonsGroupState = switchButtonState,
        )
    }

    fun isCoachmarkVisible(): Boolean =
        coachmarkManager.isVisible()

    fun trackCouponSelect(id: String) {
        val screen = MainTab.COUPONS.key
        // The position is counted over the full list, covering both stores and future coupons, not
        // just the cards shown. An id that is not in the list gives -1.
        val position = couponsListState.value.coupons.indexOfFirst { it.id == id }.toLong()
        val totalResults = couponsListState.value.coupons.size.toLong()
        analyticsV2Manager.trackEvent(
            PromoEvent.CouponEvent.Activation(
                id = id,
                screenName = screen,
                positionInList = position,
                listSize = totalResults,
            ),
        )
    }

    fun trackCouponClick(id: String) {
        val screen = MainTab.COUPONS.key
        // Uses the same position and size rules as trackCouponSelect, but reports a Click event.
        val position = couponsListState.value.coupons.indexOfFirst { it.id == id }.toLong()
        val totalResults = couponsListState.value.coupons.size.toLong()
        analyticsV2Manager.trackEvent(
            PromoEvent.CouponEvent.Click(
                id = id,
                screenName = screen,
                positionInList = position,
                listSize = totalResults,
            ),
        )
    }

    fun trackCouponView(id: String) {
        val screen = MainTab.COUPONS.key
        // Uses the same position and size rules again, reported as a View event.
        val position = couponsListState.value.coupons.indexOfFirst { it.id == id }.toLong()
        val totalResults = couponsListState.value.coupons.size.toLong()
        analyticsV2Manager.trackEvent(
            PromoEvent.CouponEvent.View(
                id = id,
                screenName = screen,
                positionInList = position,
                listSize = totalResults,
            ),
        )
    }

    fun dismissCoachmark() {
        coachmarkManager.dismiss()
    }

    fun refreshCoupons() {
        // Set before launch, so the loading flag is already true when this method returns.
        loadingState.value = true
        viewModelScope.launch(SupervisorJob()) {
            couponsManager.fetchCoupons()
            loadingState.emit(false)
        }
    }

    /**
     * Pending means not yet dismissed, which is asked separately from isCoachmarkVisible.
     */
    fun isCoachmarkPending(): Boolean =
        !coachmarkManager.isDismissed()

    fun selectCoupon(id: String) {
        // Runs on the IO dispatcher and returns at once. Callers get no result, and no local state
        // changes here.
        viewModelScope.launch(Dispatchers.IO + SupervisorJob()) {
            couponsManager.activateCoupon(id)
        }
    }

    private object CouponListIdSelector {
        /**
         * Supplies listIdState through mapState.
         */
        fun toId(it: CouponsList) = it.countActiveVirtualCoupons()
    }

    private object CouponItemsSelector {
        /**
         * Supplies couponsFlow with the unfiltered coupon list.
         */
        fun toItems(it: CouponsList) = it.coupons
    }

    /**
     * buttonId must match one of the two store ids. Otherwise every button ends up unselected, and
     * uiState's first lookup throws.
     */
    fun selectSwitchButton(buttonId: Int) {
        val buttons = switchButtonState.value.buttons.map {
            if (buttonId == it.id) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        }

        // A new state object is assigned, so switchButtonState emits and uiState is rebuilt for
        // the chosen tab.
        switchButtonState.value = SwitchTabButtonsGroupState(
            buttons = buttons,
        )
    }
}

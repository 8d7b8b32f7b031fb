/*
 * Turns the coupon list and the loyalty card stream into one CardScreenState flow for the card
 * screen, and handles tab switching, coupon activation and analytics. The coupon list is held as a
 * state flow and split by selectors into the raw coupons, the active virtual count and the usable
 * count. These, the card state and the mutable tab-group state are joined by combineStates into
 * the screen state. Selecting a tab replaces the tab-group state, which changes the filtered
 * coupons and the status panel. The log methods read the current coupon list to report a coupon's
 * position and the list size.
 */
package app.card

import app.coupon.CouponCardState
import app.di2.Drawables
import app.di2.DimenResources
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import app.promo.PromoEvent
import resources.ResourcesProvider
import app.session.AnalyticsV2Manager
import app.session.CouponsManager
import core.result.Result
import app.session.LoyaltyRepository
import app.ui.statuspanel.StatusPanelState
import app.ui.switchtabs.SwitchTabButtonsGroupState
import switchmodel.SwitchButtonItemState
import app.ui.virtualcard.VirtualCardState
import coupons.StoreType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.local.models.coupons.CouponsList

class CardViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val couponsManager: CouponsManager,
    cardManager: LoyaltyRepository,
    private val analyticsV2Manager: AnalyticsV2Manager,
) : BaseViewModel() {

    /**
     * Starts from an empty CouponsList, so the derived values below have a value before the
     * manager emits.
     */
    private val couponsList = couponsManager.getCouponsFlow().toStateFlow(CouponsList())
    private val listId = couponsList.mapState(ListIdSelector)
    private val listTotal = couponsList.mapState(ListTotalSelector)
    private val couponItems = couponsList.mapState(CouponsSelector)

    /**
     * Each card emission is mapped to its view state, and an empty VirtualCardState is used until
     * the first one arrives.
     */
    private val virtualCardState = cardManager.cardsFlow()
        .map { card ->
            VirtualCardState.from(card)
        }.toStateFlow(VirtualCardState())

    /**
     * Holds the two tabs, and the first starts selected. The code expects exactly one selected
     * button at any time, because first { it.isSelected } below throws when none is selected.
     */
    private val switchTabButtonsGroupState = MutableStateFlow(
        SwitchTabButtonsGroupState(
            buttons = listOf(
                SwitchButtonItemState(
                    id = StoreType.PINGO_DOCE.id,
                    text = resourcesProvider.context.getString(StringRes.storeNameBraviTra),
                    isSelected = true
                ),
                SwitchButtonItemState(
                    id = StoreType.PARTNERS.id,
                    text = resourcesProvider.context.getString(StringRes.storeNamePartners),
                    isSelected = false
                )
            )
        )
    )

    val cardScreenState: StateFlow<CardScreenState> = combineStates(
        couponItems,
        virtualCardState,
        switchTabButtonsGroupState,
        listId,
        listTotal
    ) { coupons, virtualCard, switchButtonState, listId, listTotal ->
        val currentSelectedTab = switchButtonState.buttons.first { it.isSelected }

        // True only on the partners tab, so the filter below keeps partner coupons there and
        // non-partner coupons on the other tab.
        val filterBy = StoreType.PARTNERS.id == currentSelectedTab.id

        // Coupons in FUTURE status are dropped on both tabs. For example, with the partners tab
        // selected, a partner coupon in FUTURE status and every non-partner coupon are left out.
        val filteredCoupons: List<CouponCardState> = coupons.asSequence()
            .filter { it.state != Coupon.CouponStatus.FUTURE && it.isFromPartner == filterBy }
            .map { CouponCardState.fromCoupon(it, resourcesProvider) }.toList()

        val statusPanelTitle = if (currentSelectedTab.id == StoreType.PARTNERS.id) {
            resourcesProvider.context.getString(StringRes.partnerCouponsSubtitle)
        } else {
            resourcesProvider.context.getString(StringRes.pingoCouponsSubtitle)
        }
        val statusPanelSubtitle = resourcesProvider.context.getString(
            StringRes.couponsTitle
        )
        // The active icon marks the partners tab, and the inactive icon marks the other tab.
        val statusPanelIcon = if (currentSelectedTab.id == StoreType.PARTNERS.id) {
            Drawables.statusIconActive
        } else {
            Drawables.statusIconInactive
        }

        val statusPanelState = StatusPanelState(
            image = statusPanelIcon,
            title = statusPanelTitle,
            subTitle  = statusPanelSubtitle
        )

        // A zero usable total shows the empty caption.
        val bottomSheetTitle = if (listTotal == 0) {
            resourcesProvider.context.getString(StringRes.noCouponsCaption)
        } else {
            // The usable count is both the plural selector and the format argument, so a total of
            // 3 picks the plural form for 3 and inserts 3 into it.
            resourcesProvider.context
                .resources.getQuantityString(
                    DimenResources.usableCouponsPlural,
                    listTotal,
                    listTotal
                )
        }
        // Barcode cards get the barcode caption in the top bar, and every other card type gets the
        // card number caption.
        val cardNumberCaption = if (virtualCard.type == VirtualCardState.CardType.Barcode) {
            resourcesProvider.context
                .getString(StringRes.barcodeCaption)
        } else {
            resourcesProvider.context
                .getString(StringRes.cardNumberCaption)
        }
        // The tag plural uses the active virtual coupon count, not the usable count used for the
        // bottom sheet title.
        val tagText = resourcesProvider.context
            .resources
            .getQuantityString(DimenResources.couponsPlural, listId, listId)
        CardScreenState(
            virtualCard = virtualCard,
            topBarText = cardNumberCaption,
            tagText = tagText,
            bottomSheetTitle = bottomSheetTitle,
            availableCoupons = filteredCoupons,
            statusPanelState = statusPanelState,
            switchTabButtonsGroupState = switchButtonState
        )
    }

    /**
     * Returns the coupons manager's Result unchanged.
     */
    suspend fun checkCoupon(code: String): Result<Unit> {
        return couponsManager.activateCoupon(code)
    }

    /**
     * Rebuilds the buttons so only the one whose id equals tabId is selected. Callers must pass an
     * existing button id, because an unknown id deselects every button and first { it.isSelected }
     * in the combined state would then throw.
     */
    fun selectSwitchTab(tabId: Int) {
        switchTabButtonsGroupState.value =
            SwitchTabButtonsGroupState(
                buttons = switchTabButtonsGroupState.value.buttons
                    .map {
                        when (tabId) {
                            it.id -> { it.copy(isSelected = true) }
                            else -> { it.copy(isSelected = false) }
                        }
                    }
            )
    }

    fun logCouponTapped(id: String, screenKey: String) {
        val trackId = id
        val trackSection = screenKey
        // The position is taken from the full coupon list, with all tabs and FUTURE coupons
        // included. It is -1 when no coupon has this id.
        val trackPosition = couponsList.value.coupons.indexOfFirst { it.id == id }.toLong()
        val trackTotalCoupons = couponsList.value.coupons.size.toLong()
        analyticsV2Manager.track(
            event = PromoEvent.CouponEvent.Click(
                id = trackId,
                screenName = trackSection,
                positionInList = trackPosition,
                listSize = trackTotalCoupons)
        )
    }

    fun logPingoCouponTapped(id: String, screenKey: String) {
        val trackId = id
        val trackSection = screenKey
        // Uses the same full-list position and size as logCouponTapped, but this method sends a
        // View event.
        val trackPosition = couponsList.value.coupons.indexOfFirst { it.id == id }.toLong()
        val trackTotalCoupons = couponsList.value.coupons.size.toLong()
        analyticsV2Manager.track(
            event = PromoEvent.CouponEvent.View(
                id = trackId,
                screenName = trackSection,
                positionInList = trackPosition,
                listSize = trackTotalCoupons)
        )
    }

    fun logPartnerCouponTapped(id: String, screenKey: String) {
        val trackId = id
        val trackSection = screenKey
        // Reads couponItems, which holds the same coupons as the full list, so the position and
        // size match the two methods above. A value of -1 means the id was not found.
        val trackPosition = couponItems.value.indexOfFirst { it.id == id }.toLong()
        val trackTotalCoupons = couponItems.value.size.toLong()
        analyticsV2Manager.track(
            event = PromoEvent.CouponEvent.Activation(
                id = trackId,
                screenName = trackSection,
                positionInList = trackPosition,
                listSize = trackTotalCoupons)
        )
    }

    private object CouponsSelector : (CouponsList) -> List<Coupon> {
        override fun invoke(value: CouponsList): List<Coupon> {
            return value.coupons
        }
    }

    private object ListIdSelector : (CouponsList) -> Int {
        override fun invoke(value: CouponsList): Int {
            return value.countActiveVirtualCoupons()
        }
    }

    private object ListTotalSelector : (CouponsList) -> Int {
        override fun invoke(value: CouponsList): Int {
            return value.countUsableCoupons()
        }
    }
}

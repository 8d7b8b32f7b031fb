package app.card

import app.coupon.CouponCardState
import app.ui.statuspanel.StatusPanelState
import app.ui.switchtabs.SwitchTabButtonsGroupState
import app.ui.virtualcard.VirtualCardState
import coupons.StoreType

/**
 * Rebuilt as a whole whenever any flow in CardViewModel changes.
 */
data class CardScreenState(
    val virtualCard: VirtualCardState,
    val topBarText: String,
    val tagText: String,
    val bottomSheetTitle: String,
    val availableCoupons: List<CouponCardState>,
    val statusPanelState: StatusPanelState,
    val switchTabButtonsGroupState: SwitchTabButtonsGroupState,
) {
    /** The partners' coupons are shown when their option of the switch is the selected one. */
    val isSwitchChecked: Boolean
        get() = switchTabButtonsGroupState.buttons.first { it.isSelected }.id == StoreType.PARTNERS.id
}

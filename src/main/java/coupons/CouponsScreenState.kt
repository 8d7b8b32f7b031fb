package coupons

import app.ui.statuspanel.StatusPanelState
import switchtab.SwitchTabButtonsGroupState
import mivivex.MiviVexState

/**
 * Snapshot of the coupons screen; only the banner state and last update date may be null.
 */
data class CouponsScreenState(
    val miviVexState: MiviVexState?,
    val statusPanelState: StatusPanelState,
    val availableCoupons: List<CouponItem>,
    val futureCoupons: List<CouponItem>,
    val hasCoupons: Boolean,
    val lastUpdateDate: String?,
    val switchTabButtonsGroupState: SwitchTabButtonsGroupState
)

/*
 * Immutable state for a coupons screen: status panel, tab switcher, available and future coupon
 * cards, and an optional last-update date and optional MiviVexState.
 */
package coupons

import app.ui.statuspanel.StatusPanelState
import app.coupon.CouponCardState
import app.ui.switchtabs.SwitchTabButtonsGroupState
import mivivex.MiviVexState

/**
 * hasCoupons is stored apart from both card lists, so callers must keep it consistent.
 */
data class CouponsScreenState(
    val miviVexState: MiviVexState?,
    val statusPanelState: StatusPanelState,
    val availableCoupons: List<CouponCardState>,
    val futureCoupons: List<CouponCardState>,
    val hasCoupons: Boolean,
    val lastUpdateDate: String?,
    val switchTabButtonsGroupState: SwitchTabButtonsGroupState
)

package app.ui.prelock

import app.ui.virtualcard.VirtualCardState
import designsystem.cardskotichkilt.CardSkotichKiltState
import mivivex.MiviVexState

/**
 * Holds the state for the prelock screen
 */
data class PreLockViewState(
    val greeting: String,
    val showAvailableCoupons: Boolean,
    val virtualCardState: VirtualCardState,
    val cardSkotichKiltState: CardSkotichKiltState?,
    val miviVexState: MiviVexState?,
)

package loyalty

import app.ui.virtualcard.VirtualCardState

/** The user's card as a screen shows it: its number and code type. */
typealias LoyaltyCardSummary = VirtualCardState

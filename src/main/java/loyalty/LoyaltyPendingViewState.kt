/*
 * Info label text and bottom sheet content for the pending loyalty screen.
 */
package loyalty

import app.designsystem.bottomsheet.BottomSheetState

data class LoyaltyPendingViewState(
    val infoLabelText: String,
    val bottomSheetState: BottomSheetState
)

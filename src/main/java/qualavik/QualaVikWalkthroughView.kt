/*
 * Shows the walkthrough with a bottom sheet layered over it in a top-start Box. isClickable is
 * passed inverted to WalkthroughView and directly as the sheet's enabled flag. The sheet's
 * negative and positive buttons call onExit and onAccept.
 */
package qualavik

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import app.designsystem.bottomsheet.BottomSheet
import walkthrough.WalkthroughView

@Composable
fun QualaVikWalkthroughView(
    state: QualaVikWalkthroughViewState,
    isClickable: Boolean,
    onExit: () -> Unit,
    onAskForRegulation: () -> Unit,
    onAccept: () -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        WalkthroughView(
            state.walkthroughViewState,
            !isClickable,
            onExit,
            onAskForRegulation
        )
        // The sheet opens again whenever a new bottom sheet state arrives
        var showSheet by remember(state.bottomSheetState) { mutableStateOf(state.bottomSheetState != null) }
        // The sheet is visible only while showSheet is true. A null bottomSheetState starts it
        // hidden, and dismissing hides it only here, without telling the caller.
        BottomSheet(
            state = state.bottomSheetState,
            visible = showSheet,
            enabled = isClickable,
            onDismiss = { showSheet = false },
            onNegativeClick = onExit,
            onPositiveClick = onAccept
        )
    }
}

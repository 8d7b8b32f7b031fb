/*
 * Shows a coachmark bottom sheet in the neutral theme colour, wiring the positive button to
 * onSeeCoachmark and the negative button to onDismiss, which may be null.
 */
package dalmedex

import androidx.compose.runtime.Composable
import app.designsystem.bottomsheet.BottomSheetFullButtonsContent
import app.designsystem.bottomsheet.BottomSheetState
import app.designsystem.foundation.AppTheme

@Composable
internal fun showPrompt(
    state: BottomSheetState,
    onSeeCoachmark: () -> Unit,
    onDismiss: (() -> Unit)?,
) {
    BottomSheetFullButtonsContent(
        state = state,
        themeColor = AppTheme.colors.neutral,
        onPositiveClick = onSeeCoachmark,
        onNegativeClick = onDismiss,
    )
}

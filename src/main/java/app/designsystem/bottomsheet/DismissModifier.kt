/*
 * Turns a Modifier into a clickable one whose tap runs DismissOnClickAction. Because indication is
 * null, the press draws no ripple or highlight. The scrim hands it to modifyIf together with
 * isExpanded, and taps do nothing while dismissible is false.
 */
package app.designsystem.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

// Hace clickeable el scrim para cerrar el sheet, sin indicación visual.
internal class DismissModifier(
    private val dismissible: Boolean,
    private val scope: CoroutineScope,
    private val sheetState: DraggableSheetState,
    private val onDismiss: (() -> Unit)?,
    private val isExpanded: MutableState<Boolean>,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.clickable(
        interactionSource = MutableInteractionSource(),
        indication = null,
        onClick = DismissOnClickAction(
            dismissible = dismissible,
            scope = scope,
            sheetState = sheetState,
            onDismiss = onDismiss,
            isExpanded = isExpanded,
        ),
    )
}

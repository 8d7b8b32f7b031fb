/*
 * Paints the full-size scrim layer that lies beneath the sheet in the stack, in the colour the
 * wrapper animates. Its tap behaviour comes from DismissModifier, which is handed to modifyIf with
 * isExpanded.value as the condition, so that a tap outside the sheet collapses it through
 * SheetCollapseEffect.
 */
package app.designsystem.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.decoration.modifyIf
import kotlinx.coroutines.CoroutineScope

// Capa de fondo (scrim) detrás del sheet; clickeable solo mientras está expandido.
internal class SheetHeaderContent(
    private val scrimColor: Color,
    private val isExpanded: MutableState<Boolean>,
    private val dismissible: Boolean,
    private val scope: CoroutineScope,
    private val sheetState: DraggableSheetState,
    private val onDismiss: (() -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        // isExpanded.value is read during composition, so each flip recomposes this layer and
        // calls modifyIf again with the new value.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(scrimColor)
                .modifyIf(
                    isExpanded.value,
                    DismissModifier(
                        dismissible = dismissible,
                        scope = scope,
                        sheetState = sheetState,
                        onDismiss = onDismiss,
                        isExpanded = isExpanded,
                    )
                )
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
            ) {}
        }
    }
}

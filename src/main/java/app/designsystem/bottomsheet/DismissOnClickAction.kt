package app.designsystem.bottomsheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Solo actúa cuando el sheet se puede descartar.
 * Lanza una coroutine y ejecuta `SheetCollapseEffect` para colapsar + actualizar estados.
 */
internal class DismissOnClickAction(
    private val dismissible: Boolean,
    private val scope: CoroutineScope,
    private val sheetState: DraggableSheetState,
    private val onDismiss: (() -> Unit)?,
    private val isExpanded: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Taps are ignored when the sheet is not dismissible. collapse() suspends, so it runs in a
     * coroutine launched from the given scope, not in the click callback.
     */
    override fun invoke() {
        if (dismissible) {
            scope.launch {
                SheetCollapseEffect(sheetState, onDismiss, isExpanded)()
            }
        }
    }
}

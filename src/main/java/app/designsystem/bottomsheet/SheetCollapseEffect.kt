package app.designsystem.bottomsheet

import androidx.compose.runtime.MutableState

// Colapsa el sheet y notifica el cierre.
internal class SheetCollapseEffect(
    private val sheetState: DraggableSheetState,
    private val onDismiss: (() -> Unit)?,
    private val isExpanded: MutableState<Boolean>,
) {
    /**
     * onDismiss and the isExpanded reset run only after collapse() returns. If collapse() throws,
     * neither step runs.
     */
    suspend operator fun invoke() {
        sheetState.collapse() // Colapsar el bottom sheet de forma suspendida
        onDismiss?.invoke() // Ejecutar acción adicional
        isExpanded.value = false // Actualizar estado
    }
}

/*
 * Stacks the drag chip, or its reserved spacer when showIndicator is false, above the caller's
 * content in a full-width Column, and runs the content lambda with that Column's scope as its
 * receiver.
 */
package app.designsystem.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Contenido interno del sheet: handle + contenido de usuario.
internal class SheetBodyContent(
    private val showIndicator: Boolean,
    private val content: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            DraggableHolder(showIndicator = showIndicator)
            content()
        }
    }
}

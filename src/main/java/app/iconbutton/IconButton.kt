/*
 * Draws an IconButtonState as a Material 3 icon button that calls onClick when pressed.
 */
package app.iconbutton

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.IconButton as MaterialIconButton

/** The state's icon, tinted, as a button. */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    state: IconButtonState,
    onClick: () -> Unit,
) {
    MaterialIconButton(onClick = onClick, modifier = modifier) {
        // The drawable id becomes a painter, and the state's tint colours it.
        Icon(painter = painterResource(state.icon), contentDescription = state.contentDescription, tint = state.tint)
    }
}

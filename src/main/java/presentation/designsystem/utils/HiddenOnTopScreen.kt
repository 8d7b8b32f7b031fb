/*
 * Placeholder screen used as the root of the on-top navigator. It draws only a 1dp-wide empty box,
 * and its fixed key lets OnTopNavigator tell when nothing else is stacked above it.
 */
package presentation.designsystem.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen

internal object HiddenOnTopScreen : Screen {
    override val key: String
        get() = "HiddenOnTopScreen"

    @Composable
    override fun Content() {
        Box(
            modifier = Modifier
                .width(1.dp)
        )
    }
}

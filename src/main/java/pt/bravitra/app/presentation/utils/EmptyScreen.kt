/*
 * Provides a stateless placeholder screen whose only content is an empty Spacer that fills all
 * available space.
 */
package pt.bravitra.app.presentation.utils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen

@Parcelize
object EmptyScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        Spacer(
            modifier = Modifier.fillMaxSize()
        )
    }
}

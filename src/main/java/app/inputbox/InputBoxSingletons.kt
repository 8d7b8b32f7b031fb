/*
 * Holds composable lambdas created once, so callers reuse the same instances on each
 * recomposition; each lambda just forwards to a content object's render.
 */
package app.inputbox

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object InputBoxSingletons {

    val animatedVisibilityContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        AnimatedVisibilityContent.run {
            renderAnimatedContent()
        }
    }

    val supportContent: @Composable () -> Unit = {
        InputBoxSupportContent.render()
    }

    val fieldsContent: @Composable () -> Unit = {
        InputBoxFieldsContent.render()
    }
}

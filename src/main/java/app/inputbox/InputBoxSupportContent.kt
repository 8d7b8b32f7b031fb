/*
 * Renders the shared fieldsContent lambda as the content passed to u1_2.a.
 */
package app.inputbox

import androidx.compose.runtime.Composable
import j0.u1_2

object InputBoxSupportContent {

    @Composable
    fun render() {
        u1_2.a(
            content = {
                InputBoxSingletons.fieldsContent()
            }
        )
    }
}

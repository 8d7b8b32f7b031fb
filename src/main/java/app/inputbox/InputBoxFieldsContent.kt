/*
 * Lays out two input boxes in a full-width column, top-arranged and start-aligned. Both boxes
 * share the same left and right icons, the default type, the indicator, the focused flag and the
 * theme's input-box colors, so they differ only in text and placeholder.
 */
package app.inputbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.foundation.AppTheme
import app.di2.Drawables

object InputBoxFieldsContent {

    @Composable
    fun render() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first box shows preset text with a short placeholder.
            inputBox(
                modifier = Modifier,
                state = InputBoxState(
                    text = "900000000",
                    placeHolderText = "nr",
                    leftIcon = Drawables.inputBoxLeftIcon,
                    rightIcon = Drawables.inputBoxRightIcon,
                    type = InputBoxState.Type.DEFAULT,
                    withIndicator = true,
                    focused = true,
                ),
                colors = AppTheme.colors.inputBox
            )

            // The second box passes no text, so it takes the text default declared by
            // InputBoxState, and its placeholder is empty.
            inputBox(
                modifier = Modifier,
                state = InputBoxState(
                    placeHolderText = "",
                    leftIcon = Drawables.inputBoxLeftIcon,
                    rightIcon = Drawables.inputBoxRightIcon,
                    type = InputBoxState.Type.DEFAULT,
                    withIndicator = true,
                    focused = true,
                ),
                colors = AppTheme.colors.inputBox
            )
        }
    }
}

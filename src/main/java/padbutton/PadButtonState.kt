/*
 * Holds the display data one PadButton renders; hasAlert may be null.
 */
package padbutton

import androidx.compose.ui.graphics.Color

data class PadButtonState(
    val icon: Int,
    val text: String,
    val iconColor: Color,
    val backgroundColor: Color,
    val hasAlert: Boolean? = false
)

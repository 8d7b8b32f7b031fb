package app.iconbutton

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/** An icon button's icon, what it says to accessibility services, and its tint. */
data class IconButtonState(
    @DrawableRes val icon: Int,
    val contentDescription: String,
    val tint: Color,
)

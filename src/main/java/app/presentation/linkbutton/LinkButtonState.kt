/*
 * Holds a link button's title and drawable icon, with a default icon.
 */
package app.presentation.linkbutton

import androidx.annotation.DrawableRes
import app.di2.Drawables

data class LinkButtonState(
    val title: String,
    @DrawableRes
    val icon: Int = Drawables.linkButtonIcon
)

/*
 * Holds a simple button's display state; every property has a default, so SimpleButtonState()
 * gives an enabled button with no title or icon.
 */
package designsystem.simplebutton

import androidx.annotation.DrawableRes
import app.ui.shape.RoundedCorners

data class SimpleButtonState(
    val title: String? = null,
    @DrawableRes val icon: Int? = null,
    val mode: Mode = Mode.Enabled,
    val roundedCorners: RoundedCorners = RoundedCorners()
) {

    enum class Mode {
        Enabled, Loading, Informative, Disabled;
    }

    companion object

}

package buttons

import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.button.MaterialButton
import images.ImageSource

/**
 * Styles a bound button from its icon, its label source and its flags.
 */
object ButtonStyler {

    /**
     * Shows [icon] and the label, enables the button as [enabled] says and leaves it out of the
     * layout unless [visible].
     */
    @JvmStatic
    fun style(button: MaterialButton, icon: Drawable?, image: ImageSource?, enabled: Boolean, visible: Boolean) {
        apply(button, icon, image, true, enabled)
        button.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows [icon] only while [showIcon] holds (a loading indicator, for example), sets the label
     * when [image] names one and enables the button as [enabled] says.
     */
    @JvmStatic
    fun apply(button: MaterialButton, icon: Drawable?, image: ImageSource?, showIcon: Boolean, enabled: Boolean) {
        button.icon = if (showIcon) icon else null
        image?.title?.takeIf { it != 0 }?.let { button.setText(it) }
        button.isEnabled = enabled
    }

    @JvmStatic
    fun styleButton(button: MaterialButton, icon: Drawable?, image: ImageSource?, showIcon: Boolean, enabled: Boolean) =
        apply(button, icon, image, showIcon, enabled)
}

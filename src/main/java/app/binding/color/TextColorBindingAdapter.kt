package app.binding.color

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Text colour from a colour resource, and a view's height. */
object TextColorBindingAdapter {

    /** [colorRes] is a colour resource; 0 leaves the colour as it is. */
    @JvmStatic
    fun setTextColor(view: TextView, colorRes: Int) {
        if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    /** Height in pixels. */
    @JvmStatic
    fun setHeight(view: View, height: Float) {
        val params = view.layoutParams ?: return
        params.height = height.toInt()
        view.layoutParams = params
    }
}

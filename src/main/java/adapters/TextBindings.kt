package adapters

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Text and leading icon of a row's text views. */
object TextBindings {

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = TextBindingAdapter.setText(view, text)

    /** Shows [drawable] before the text, or none. */
    @JvmStatic
    fun setDrawable(view: TextView, drawable: Drawable?) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}

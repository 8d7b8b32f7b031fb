package app.adapters

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.binding.views.ViewBindingAdapter

/** Visibility, margins and strike-through of product rows. */
object ViewAdapters {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean?, gone: Boolean?) = ViewBindingAdapter.setVisible(view, visible, gone)

    @JvmStatic
    fun setMargins(view: View, left: Float, top: Float, right: Float, bottom: Float) =
        ViewBindingAdapter.setMargins(view, left, top, right, bottom)

    /** Strikes the text through, as for a price that no longer holds. */
    @JvmStatic
    fun setStrikeThrough(view: TextView, strikeThrough: Boolean) {
        view.paintFlags = if (strikeThrough) {
            view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}

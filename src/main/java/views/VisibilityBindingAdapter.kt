/*
 * Exposes ViewBindingAdapter.setVisible as a static JVM method, passing its arguments through
 * unchanged.
 */
package views

import android.view.View
import app.binding.views.ViewBindingAdapter

/** Visibility, as ViewBindingAdapter.setVisible does it. */
object VisibilityBindingAdapter {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean?, gone: Boolean?) = ViewBindingAdapter.setVisible(view, visible, gone)
}

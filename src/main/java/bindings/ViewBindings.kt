/*
 * Each method is @JvmStatic so Java and binding expressions can call it as a plain static method.
 * Each passes its arguments unchanged to ViewBindingAdapter.
 */
package bindings

import android.view.View
import android.view.ViewGroup
import app.binding.views.ItemClickCallback
import app.binding.views.ViewBindingAdapter
import com.google.android.material.textfield.TextInputLayout

/** Visibility, hints and option rows, as ViewBindingAdapter does them. */
object ViewBindings {

    /**
     * The nullable visible and gone flags go through as they are; ViewBindingAdapter decides how
     * they combine.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?, gone: Boolean?) = ViewBindingAdapter.setVisible(view, visible, gone)

    @JvmStatic
    fun setHint(layout: TextInputLayout, hint: String?) = ViewBindingAdapter.setHint(layout, hint)

    /**
     * The list, selection, row layout and the three click callbacks all go through unchanged.
     */
    @JvmStatic
    fun setItems(
        container: ViewGroup,
        items: List<*>?,
        selected: Int,
        layoutId: Int,
        onClick: ItemClickCallback?,
        onAltClick: ItemClickCallback?,
        onLongClick: ItemClickCallback?,
    ) = ViewBindingAdapter.setItems(container, items, selected, layoutId, onClick, onAltClick, onLongClick)
}

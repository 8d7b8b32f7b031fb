/*
 * Base class for swipeable rows. Its flag gates SwipeCallback's movement flags, and subclasses
 * supply the item view and an optional foreground view.
 */
package ui.swipe

import adapters.BaseBindingViewHolder
import android.view.View
import androidx.databinding.ViewDataBinding

abstract class SwipeViewHolder(binding: ViewDataBinding) : BaseBindingViewHolder(binding) {
    var swipeEnabled = true
    abstract fun getItemView(): View
    abstract fun getForegroundView(): View?
}

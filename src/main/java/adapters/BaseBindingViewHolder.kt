/*
 * Gives data-binding view holders their binding and a context taken from the binding's root view.
 */
package adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    val context: Context
        get() = binding.root.context
}

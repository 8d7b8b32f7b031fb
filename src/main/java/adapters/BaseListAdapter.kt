/*
 * Holds adapter items in a mutable list; assigning a new list, as submitList does, redraws the
 * whole list.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected var items = mutableListOf<Any>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Returns null for an empty list or any out-of-range position instead of throwing.
     */
    protected fun getItemOrNull(position: Int) =
        try {
            when (items.isEmpty()) {
                true -> null
                else -> items[position]
            }
        } catch (ignored: Exception) {
            null
        }

    open fun submitList(list: List<Any>): Any {
        this.items = list.toMutableList()
        return Unit
    }

    override fun getItemCount() = items.size
}

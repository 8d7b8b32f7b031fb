/*
 * Builds a DiffUtil result for two lists. Compare decides whether two positions hold the same
 * item, equals decides whether their contents match, and changed items get a Change payload of the
 * old and new values.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.Adapter<*>.calculateDiff(
    old: List<Any>,
    new: List<Any>,
    compare: (Any, Any) -> Boolean
) = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        try {
            // An index outside either list counts as different rather than throwing.
            old[oldItemPosition] == new[newItemPosition]
        } catch (ignored: Exception) {
            false
        }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        try {
            compare(old[oldItemPosition], new[newItemPosition])
        } catch (ignored: Exception) {
            false
        }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
        try {
            Change(old[oldItemPosition], new[newItemPosition])
        } catch (ignored: Exception) {
            // Unit becomes the payload when building the pair fails.
            Unit
        }

    override fun getNewListSize() = new.size

    override fun getOldListSize() = old.size
})

/*
 * Binds shopping list products into drag-sortable rows and reorders its item list in place as rows
 * move, so the current order can be read back for saving. Custom products get an empty title and
 * subtitle with the badge and state icon hidden. Other products show their formatted name, details
 * and badge, and show the state icon only for promotions.
 */
package pt.bravitra.app.presentation.shoppinglist.manualsort

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseBindingViewHolder
import adapters.BaseListAdapter
import app.databinding.ManualSortItemBinding
import formatting.toDisplayName
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import reorder.ItemMover
import java.util.Collections

internal class ManualSortAdapter : BaseListAdapter(), ItemMover {
    /**
     * Returns items, the list that onItemMove reorders in place, so it carries the dragged order.
     */
    fun getSortedProducts() = items

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseBindingViewHolder
        getItemOrNull(position)?.let {
            val shoppingListProduct = it as ShoppingListProduct
            (holder.binding as ManualSortItemBinding).product = shoppingListProduct

            if (!shoppingListProduct.isCustom()) {
                (holder.binding as ManualSortItemBinding).setTitle(shoppingListProduct.name.toDisplayName())
                (holder.binding as ManualSortItemBinding).setTitle(
                        shoppingListProduct.name.toDisplayName()
                )
                (holder.binding as ManualSortItemBinding).badge.visibility = View.VISIBLE
                (holder.binding as ManualSortItemBinding).subtitle = shoppingListProduct.details
                (holder.binding as ManualSortItemBinding).stateIcon.visibility = if (shoppingListProduct.isPromotion()) View.VISIBLE else View.GONE
            } else {
                (holder.binding as ManualSortItemBinding).setTitle("")
                (holder.binding as ManualSortItemBinding).badge.visibility = View.GONE
                (holder.binding as ManualSortItemBinding).subtitle = ""
                (holder.binding as ManualSortItemBinding).stateIcon.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder =

        ItemViewHolder(ManualSortItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Moves the item by swapping it with each neighbour in turn, which shifts every item in
        // between by one place. For example, in A,B,C,D a move from 1 to 3 swaps (1,2) and then
        // (2,3), giving A,C,D,B.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        // A single move notification matches the single shifted item, so only the moved row is
        // animated into place.
        notifyItemMoved(fromPosition, toPosition)
    }

    class ItemViewHolder(binding: ManualSortItemBinding) : BaseBindingViewHolder(binding)
}

/*
 * Feeds the purchase history rows to a RecyclerView. getItemViewType separates month headings from
 * purchases, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it by
 * the item's type.
 */
package pt.bravitra.app.presentation.purchases.list

import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PurchaseItemBinding
import app.databinding.TextBinding
import pt.bravitra.app.data.local.models.purchases.Purchase
import purchase.PurchaseDate

/**
 * The rows of the purchase history: a month's name, or a purchase that opens on a tap. Showing
 * the last row asks for the next page.
 */
internal class PurchaseListAdapter(
    private val onPurchaseClick: (Purchase) -> Unit,
    private val onEndReached: () -> Unit,
) : ComparingListAdapter({ old, new -> old == new }) {

    // A position with no item falls to PURCHASE.
    override fun getItemViewType(position: Int) = if (getItemOrNull(position) is PurchaseDate) MONTH else PURCHASE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            MONTH -> object : BaseBindingViewHolder(TextBinding.inflate(inflater, parent, false)) {}
            else -> object : BaseBindingViewHolder(PurchaseItemBinding.inflate(inflater, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BaseBindingViewHolder).binding
        when (val item = getItemOrNull(position)) {
            is PurchaseDate -> (binding as TextBinding).setText(item.date)
            is Purchase -> {
                (binding as PurchaseItemBinding).setPurchase(item)
                // Set on every bind, so a recycled row opens the purchase it now shows.
                binding.root.setOnClickListener { onPurchaseClick(item) }
            }
        }
        // Runs each time the last row is bound. PurchaseListViewModel.loadNextPage returns early
        // while a page is loading or after the last page, so repeated binds do not stack requests.
        if (position == itemCount - 1) onEndReached()
    }

    private companion object {
        const val MONTH = 0
        const val PURCHASE = 1
    }
}

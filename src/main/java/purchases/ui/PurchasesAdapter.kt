/*
 * Shows a purchase and its products in one list: the first row is a purchase card and every later
 * row is a product row. The row's position picks the view type, which picks the holder class. The
 * item's own type then picks how that holder is bound. A tap on the purchase card's button goes
 * through onPurchaseClicked to the onClick callback given to the constructor.
 */
package purchases.ui

import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PurchaseBinding
import app.databinding.PurchaseProductBinding
import app.databinding.PurchaseProductBindingBase
import purchase.PurchaseItem
import pt.bravitra.app.data.local.models.purchases.Purchase
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct

internal class PurchasesAdapter(
    private val onClick: (Purchase) -> Unit,
) : ComparingListAdapter({ old, new -> old == new }) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder {
        // View type 0 builds a purchase card and every other type builds a product row, matching
        // the values from getItemViewType.
        val holder = when (viewType) {
            0 -> {
                PurchaseViewHolder(
                    PurchaseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                ProductViewHolder(
                    PurchaseProductBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ),
                        parent,
                        false
                    )
                )
            }
        }
        return holder
    }

    // Only position 0 gets type 0, so a list with three items yields types 0, 1 and 1.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When no item exists at the position, nothing is bound and the holder keeps its old
        // content.
        getItemOrNull(position)?.let { item ->
            when (item) {
                is Purchase -> {
                    // The cast holds only while the Purchase sits at position 0, since holder
                    // types are chosen by position and not by item type.
                    with(holder as PurchaseViewHolder) {
                        (binding as PurchaseBinding).setMaxItems(40)
                        (binding as PurchaseBinding).setItems(item.products)
                        (binding as PurchaseBinding).setPurchase(item)
                        (binding as PurchaseBinding).button.setOnClickListener {
                            // The receiver is passed in explicitly because inside with, this
                            // refers to the holder and not the adapter.
                            onPurchaseClicked(this@PurchasesAdapter, item, it)
                        }
                    }
                }

                is PurchaseProduct -> {
                    with(holder as ProductViewHolder) {
                        (binding as PurchaseProductBinding).setProduct(item)
                    }
                }

                else -> Unit
            }
        }
    }

    private fun onPurchaseClicked(adapter: PurchasesAdapter, purchase: Purchase, it: View?) {
        adapter.onClick(purchase)
    }

    private class PurchaseViewHolder(
        binding: PurchaseBinding
    ) : BaseBindingViewHolder(binding)

    // This holder takes the base binding type, but onBindViewHolder casts it to
    // PurchaseProductBinding, so it must be built with that subclass.
    private class ProductViewHolder(
        binding: PurchaseProductBindingBase
    ) : BaseBindingViewHolder(binding)
}

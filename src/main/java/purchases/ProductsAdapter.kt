package purchases

import adapters.ComparingListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PurchaseProductBindingBase
import app.purchases.SignUpNameStepViewHolder
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct

/**
 * The pages of the products of a purchase, one product a page; a tap on a page picks its product
 * or drops it (the binding shows the box, in place of the quantity, once it is picked, and keeps
 * the product's flag with the box); [onSelectionChanged] hears the page whose pick changed.
 */
class ProductsAdapter(private val onSelectionChanged: (Int) -> Unit) : ComparingListAdapter({ old, new -> old == new }) {

    /** The picked products, in page order. */
    fun selection(): List<PurchaseProduct> = items.filterIsInstance<PurchaseProduct>().filter { it.isSelected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignUpNameStepViewHolder {
        val binding = PurchaseProductBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return SignUpNameStepViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = getItemOrNull(position) as? PurchaseProduct ?: return
        val binding = (holder as SignUpNameStepViewHolder).binding as PurchaseProductBindingBase
        binding.setProduct(product)
        binding.setSelected(product.isSelected)
        binding.root.setOnClickListener {
            product.isSelected = !product.isSelected
            binding.setProduct(product)
            binding.setSelected(product.isSelected)
            onSelectionChanged(holder.bindingAdapterPosition)
        }
    }
}

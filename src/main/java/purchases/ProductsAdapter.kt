package purchases

import adapters.ComparingListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PurchaseProductBindingBase
import app.purchases.SignUpNameStepViewHolder
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct

/**
 * The pages of the products of a purchase, one product a page, each with a box that picks it;
 * [onSelectionChanged] hears the page whose box changed.
 */
class ProductsAdapter(private val onSelectionChanged: (Int) -> Unit) : ComparingListAdapter({ old, new -> old == new }) {

    private val selected = mutableSetOf<String>()

    /** The picked products, in page order. */
    fun selection(): List<PurchaseProduct> = items.filterIsInstance<PurchaseProduct>().filter { it.id in selected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignUpNameStepViewHolder {
        val binding = PurchaseProductBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return SignUpNameStepViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = getItemOrNull(position) as? PurchaseProduct ?: return
        val binding = (holder as SignUpNameStepViewHolder).binding as PurchaseProductBindingBase
        binding.setProduct(product)
        binding.setSelected(product.id in selected)
        binding.selectBox.setOnCheckedChangeListener(null)
        binding.selectBox.isChecked = product.id in selected
        binding.selectBox.setOnCheckedChangeListener { _, checked ->
            if (checked) selected += product.id else selected -= product.id
            binding.setSelected(checked)
            onSelectionChanged(holder.bindingAdapterPosition)
        }
    }
}

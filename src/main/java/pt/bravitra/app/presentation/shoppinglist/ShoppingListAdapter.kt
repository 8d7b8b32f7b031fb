/*
 * Binds shopping-list products to data-binding rows and sends each row's check box, quantity
 * picker and remove button back through the three constructor callbacks, always with the product
 * that row was last bound to. The base adapter is given a comparison by product key. A mode flag,
 * set through setAdapterModeActive, is read on every bind to show or hide each row's overlay.
 */
package pt.bravitra.app.presentation.shoppinglist

import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewRowForShoppingListItemBinding
import app.di2.LayoutResources
import com.github.guilhe.views.QuantityPickerView
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct

/**
 * The rows of the shopping list: each product with its quantity picker, its check box and its
 * remove button. While the user searches (adapter mode) the rows' controls are covered.
 */
class ShoppingListAdapter(
    private val onQuantityChanged: (ShoppingListProduct, Int) -> Unit,
    private val onCheckedChanged: (ShoppingListProduct, Boolean) -> Unit,
    private val onRemoved: (ShoppingListProduct) -> Unit,
) : ComparingListAdapter(compare = { old, new -> (old as ShoppingListProduct).key == (new as ShoppingListProduct).key }) {

    private var adapterModeActive = false

    fun setAdapterModeActive(active: Boolean) {
        adapterModeActive = active
        // The flag changes every row's overlay but no item, so the key comparison sees nothing
        // new; rebinding all rows is what applies it.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutResources.VIEW_ROW_FOR_SHOPPING_LIST_ITEM, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position whose item is missing or not a ShoppingListProduct is left as it was.
        val product = getItemOrNull(position) as? ShoppingListProduct ?: return
        val binding = (holder as ProductHolder).binding as ViewRowForShoppingListItemBinding
        binding.setProduct(product)
        // Applies the product binding now rather than on the next frame, so the row shows this
        // product before its listeners are attached.
        binding.executePendingBindings()
        // A recycled row still holds the previous product's listener, and setting isChecked would
        // fire it and report a change for the wrong product, so it is cleared first.
        binding.productCheckBox.setOnCheckedChangeListener(null)
        binding.productCheckBox.isChecked = product.isChecked
        binding.productCheckBox.setOnCheckedChangeListener { _, checked -> onCheckedChanged(product, checked) }
        // Each bind replaces the picker's listener, so values go to the current product; reaching
        // the minimum or maximum is ignored.
        binding.quantityPicker.setActionListener(object : QuantityPickerView.ActionListener {
            override fun onValueChanged(view: QuantityPickerView, value: Int) = onQuantityChanged(product, value)
            override fun onMinReached(reached: Boolean) {}
            override fun onMaxReached(reached: Boolean) {}
        })
        binding.productActionButton.setOnClickListener { onRemoved(product) }
        binding.productOverlay.visibility = if (adapterModeActive) View.VISIBLE else View.GONE
    }

    private class ProductHolder(binding: ViewRowForShoppingListItemBinding) : BaseBindingViewHolder(binding)
}

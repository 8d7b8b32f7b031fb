/*
 * Defines what each catalog row holder must supply: binding a CatalogProduct and returning its
 * card, quantity picker, product image and special price views. Callers can then reach these views
 * without knowing the concrete layout binding.
 */
package ui.catalog

import adapters.BaseBindingViewHolder
import android.view.View
import androidx.databinding.ViewDataBinding
import com.github.guilhe.views.QuantityPickerView
import com.google.android.material.card.MaterialCardView
import pt.bravitra.app.data.local.models.products.CatalogProduct

abstract class CatalogViewHolder(binding: ViewDataBinding) : BaseBindingViewHolder(binding) {
    abstract fun bind(value: CatalogProduct)
    abstract fun getCardView(): MaterialCardView
    abstract fun getQuantityPicker(): QuantityPickerView
    abstract fun getProductImage(): View
    abstract fun getSpecialPriceView(): View
}

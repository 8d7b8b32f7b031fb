/*
 * Fills the generated catalog product binding from a CatalogProduct and hands its card, image,
 * quantity picker and special price views to callers through the CatalogViewHolder contract. Every
 * access casts getBinding() to CatalogProductBinding, so the holder must be built with that
 * binding type.
 */
package ui.catalog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.guilhe.views.QuantityPickerView
import com.google.android.material.card.MaterialCardView
import app.databinding.CatalogProductBinding
import pt.bravitra.app.data.local.models.products.CatalogProduct

class CatalogProductViewHolder(binding: CatalogProductBinding) :
    CatalogViewHolder(binding) {
    /**
     * Price and secondary price drop every occurrence of a space plus the unit because the unit is
     * shown on its own through setUnit. For example, price "2,50 kg" with unit "kg" becomes
     * "2,50".
     */
    override fun bind(value: CatalogProduct) {
        (getBinding() as CatalogProductBinding).setProduct(value)
        (getBinding() as CatalogProductBinding).setName(value.name)
        (getBinding() as CatalogProductBinding).setPrice(
            value.price.replace(" ${value.unit}", "")
        )
        (getBinding() as CatalogProductBinding).setUnit(value.unit)
        (getBinding() as CatalogProductBinding).secondaryPriceTextView.text =
            value.secondaryPrice.replace(" ${value.unit}", "")
        // Both branches set the visibility and the badge URL, because a recycled holder would
        // otherwise keep the previous product's badge state.
        if (value.isBadgeHidden) {
            (getBinding() as CatalogProductBinding).badgeView.visibility = View.GONE
            (getBinding() as CatalogProductBinding).badgeView.setBadgeUrl("")
        } else {
            (getBinding() as CatalogProductBinding).badgeView.visibility = View.VISIBLE
            (getBinding() as CatalogProductBinding).badgeView.setBadgeUrl(
                value.badgeUrl
            )
        }
    }

    override fun getProductImage(): ImageView = (getBinding() as CatalogProductBinding).productImage

    override fun getCardView(): MaterialCardView =
        (getBinding() as CatalogProductBinding).productMaterialCardView

    override fun getQuantityPicker(): QuantityPickerView =
        (getBinding() as CatalogProductBinding).productQuantityPickerView

    /**
     * The special price view comes from lxPxSpecialTextView in the layout binding.
     */
    override fun getSpecialPriceView(): TextView =
        (getBinding() as CatalogProductBinding).lxPxSpecialTextView

    fun setChecked(checked: Boolean) {
        (getBinding() as CatalogProductBinding).setChecked(checked)
    }
}

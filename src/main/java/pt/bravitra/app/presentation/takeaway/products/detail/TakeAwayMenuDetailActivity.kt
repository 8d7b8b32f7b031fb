/*
 * Shows a take-away product's detail screen by giving the base activity its view model, layout and
 * checkout bottom-sheet binding. Each quantity-picker change is checked against the loaded product
 * before the view model stores it. A rejected value makes the picker go down by one.
 */
package pt.bravitra.app.presentation.takeaway.products.detail

import androidx.activity.viewModels
import app.databinding.CheckoutBindingBase
import app.databinding.TakeAwayProductDetailBinding
import app.dimens.MediumDimens
import app.di2.LayoutResources
import com.github.guilhe.views.QuantityPickerView
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct

class TakeAwayMenuDetailActivity : TakeAwayMenuDetailActivityBase() {

    /**
     * One activity-scoped instance, shared by loadProduct and getViewModel.
     */
    private val detailViewModel: TakeAwayProductDetailViewModel by viewModels()

    override fun loadProduct() { detailViewModel.loadProduct() }

    override fun createAdapter(): MediumDimens = MediumDimens()

    override fun getViewModel(): TakeAwayProductDetailViewModel = detailViewModel

    override fun onPairChanged(pair: Pair<*, *>) {}

    override fun getLayoutId(): Int = LayoutResources.v_takeaway_product_detail
    /**
     * The cast holds only while getLayoutId's layout inflates a TakeAwayProductDetailBinding.
     */
    override fun getBottomSheetBinding(): CheckoutBindingBase =
        (binding as TakeAwayProductDetailBinding).bottomsheetIncluded

    override fun bindViews(binding: TakeAwayProductDetailBinding, viewModel: TakeAwayProductDetailViewModel) {
        super.bindViews(binding, viewModel)
        // The base bindViews runs before the picker listener is attached.
        val quantityPicker = binding.quantityPicker!!
        quantityPicker.setActionListener(object : QuantityPickerView.ActionListener {
            override fun onValueChanged(view: QuantityPickerView, value: Int) {
                // Throws if no product has loaded yet or it isn't a TakeAwayProduct.
                val product = viewModel.product.value!! as TakeAwayProduct
                // For example, a rejected value of 5 resets the picker to 4.
                if (viewModel.validateQuantity(product, value, true)) {
                    viewModel.updateQuantity(product, value)
                } else {
                    // Rejected quantity: step the picker back.
                    quantityPicker.setValue(value - 1)
                }
            }

            override fun onMinReached(reached: Boolean) {
            }

            override fun onMaxReached(reached: Boolean) {
            }
        })
    }
}

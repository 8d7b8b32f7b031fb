/*
 * Shows purchase products in a pager backed by PurchaseProductsViewModel. The base class calls
 * bindData with generic types, which are cast and passed to setupView. Product lists flow from the
 * view model into the adapter, page changes flow back to the view model, and each submit event
 * sends the adapter's current selection to the view model.
 */
package pt.bravitra.app.presentation.purchases.products

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.navigation.screens.BaseViewModel
import app.databinding.PurchaseProductsBinding
import app.dimens.MediumDimens
import purchases.ProductsAdapter
import app.di2.LayoutResources
import app.di2.StringRes

class PurchaseProductsActivity : PurchaseProductsActivityBase() {

    override val viewModel by viewModels<PurchaseProductsViewModel>()

    override val layoutResId: Int
        get() = LayoutResources.activity_purchase_products

    override val titleResId: Int
        get() = StringRes.purchase_products_title

    override fun bindData(binding: ViewDataBinding, viewModel: BaseViewModel) {
        // Both casts throw if the base class supplies another binding or view model type.
        binding as PurchaseProductsBinding
        viewModel as PurchaseProductsViewModel
        setupView(binding, viewModel)
    }

    override fun createAdapter(): MediumDimens {
        return MediumDimens()
    }

    protected fun setupView(binding: PurchaseProductsBinding, viewModel: PurchaseProductsViewModel) {
        val adapter = ProductsAdapter { position -> viewModel.onPageChanged(position) }
        binding.productsPager.adapter = adapter

        viewModel.products.observe(this) { products ->
            lifecycleScope.launchWhenStarted {
                // Runs only once the activity is at least started.
                adapter.updateItems(products)
            }
        }

        viewModel.submitEvents.observe(this) {
            viewModel.submitSelection(adapter.selection())
        }
    }
}

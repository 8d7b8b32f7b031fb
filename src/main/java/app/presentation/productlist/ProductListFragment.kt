/*
 * Hosts a Compose product list inside a data-binding fragment. setupView adds a ComposeView to the
 * binding root; that view collects the view model's productsState, starts loadProducts, and
 * forwards card clicks and add or remove actions. openProduct looks the product up through the
 * view model and opens its detail, using the host's result launcher when the host is
 * TailoredForYouActivity. The companion builds instances whose arguments carry either a category
 * with price and selection flags, or the all-categories flag.
 */
package app.presentation.productlist

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.databinding.FragmentProductListBinding
import app.designsystem.foundation.AppTheme
import app.di2.LayoutResources
import app.session.AppCache
import product.list.preview.ProductItemList
import pt.bravitra.app.presentation.common.product.ProductDetailLauncher
import pt.bravitra.app.presentation.common.product.launchProductDetail
import pt.bravitra.app.presentation.common.product.list.ProductListFragmentViewModel
import pt.bravitra.app.presentation.home.tailored.TailoredForYouActivity

/**
 * One page of a product list: the products of a category, or those picked for the user, as cards
 * that open the product's detail and put it on the shopping list.
 */
class ProductListFragment : InjectableFragment<FragmentProductListBinding, ProductListFragmentViewModel>() {

    lateinit var appCache: AppCache

    override val viewModel: ProductListFragmentViewModel by viewModels()

    override val layoutId: Int get() = LayoutResources.FRAGMENT_PRODUCT_LIST

    override fun setupView(binding: FragmentProductListBinding, viewModel: ProductListFragmentViewModel) {
        (binding.root as android.view.ViewGroup).addView(ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val state by viewModel.productsState.collectAsState()
                    // Keyed on the view model, so the load runs when the composition first enters
                    // and again only if the view model instance changes, not on every
                    // recomposition.
                    LaunchedEffect(viewModel) { viewModel.loadProducts() }
                    ProductItemList(
                        state = state,
                        onCardClick = { id, _ -> openProduct(id) },
                        onAddProductAction = { id, _ -> viewModel.addToShoppingList(id) },
                        onRemoveProductAction = { id, _ -> viewModel.removeFromShoppingList(id) },
                    )
                }
            }
        })
    }

    /** The detail answers the screen that hosts the list, when it waits for its result. */
    private fun openProduct(productId: String) {
        val product = viewModel.findCatalogProduct(productId)
        // With as?, any other host falls back to the plain launch; only TailoredForYouActivity
        // gets the detail's result through its own launcher.
        val host = activity as? TailoredForYouActivity
        if (host != null) {
            ProductDetailLauncher.launch(host.resultLauncher, host, product)
        } else {
            requireActivity().launchProductDetail(product)
        }
    }

    companion object {
        const val ARG_CATEGORY_ID = "categoryId"
        const val ARG_SHOW_PRICES = "showPrices"
        const val ARG_SELECTED_CATEGORY_ID = "selectedCategoryId"
        const val ARG_SHOW_ALL = "showAll"
        const val ARG_ALL_CATEGORIES = "allCategories"

        fun newInstance(categoryId: Int, showPrices: Boolean, selectedCategoryId: Int?, showAll: Boolean) =
            ProductListFragment().apply {
                // selectedCategoryId may be null, and bundleOf still puts the key with a null
                // value, so a reader finds the key present but empty.
                arguments = bundleOf(
                    ARG_CATEGORY_ID to categoryId,
                    ARG_SHOW_PRICES to showPrices,
                    ARG_SELECTED_CATEGORY_ID to selectedCategoryId,
                    ARG_SHOW_ALL to showAll,
                )
            }

        /**
         * Only the all-categories flag and showAll are set, so ARG_CATEGORY_ID and the other
         * category arguments are absent from this bundle.
         */
        fun newAllCategoriesInstance(showAll: Boolean) =
            ProductListFragment().apply { arguments = bundleOf(ARG_ALL_CATEGORIES to true, ARG_SHOW_ALL to showAll) }
    }
}

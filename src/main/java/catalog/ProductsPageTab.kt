/*
 * Shows one category's products as a Voyager screen. It builds a per-category view model from the
 * screen-scoped category model, starts a product search, and collects the resulting state. The
 * product list is drawn only while a debounced flag says the list has products. Card clicks open
 * product detail through the hosting activity, and add and remove actions go straight to the view
 * model.
 */
package catalog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getScreenModel
import promotions.CategoryListViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import product.list.preview.ProductItemList
import pt.bravitra.app.data.local.models.products.Category
import pt.bravitra.app.presentation.common.product.startProductDetail
import pt.bravitra.app.presentation.main.MainActivity

class ProductsPageTab(val category: Category) : Screen {

    @Composable
    override fun Content() {
        // The cast throws if the screen is hosted by any activity other than MainActivity.
        val activity = LocalContext.current as MainActivity

        val categoryViewModel = getScreenModel<CategoryListViewModel>()
        // Keyed on both category and categoryViewModel, so recompositions reuse one catalog model,
        // and a new one is made only when either key changes.
        val catalogViewModel = remember(category, categoryViewModel) {
            categoryViewModel.createCategoryViewModel(category)
        }

        // Keyed on the catalog model, so the search starts once per created model and not on every
        // recomposition.
        LaunchedEffect(catalogViewModel) {
            catalogViewModel.searchProducts()
        }

        val viewModelState by catalogViewModel.productsState.collectAsState()

        // Seeded from the current list, so a list that already has products shows on first
        // composition without waiting for the delay.
        val showMainContent = remember { mutableStateOf(viewModelState.productList.isNotEmpty()) }
        debouceFalseState(showMainContent, viewModelState.productList.isNotEmpty())

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            if (showMainContent.value) {
                ProductItemList(
                    state = viewModelState,
                    onCardClick = { productId, _ ->
                        val catalogProduct = catalogViewModel.findCatalogProduct(productId)
                        activity.startProductDetail(catalogProduct)
                    },
                    onAddProductAction = { productId, _ -> catalogViewModel.addItem(productId) },
                    onRemoveProductAction = { productId, _ -> catalogViewModel.removeItem(productId) }
                )
            }
        }
    }
}

// A false value is applied at once; a true value only after 200 ms, and a newer value cancels the pending one.
@Composable
private fun debouceFalseState(state: MutableState<Boolean>, value: Boolean) {
    // The job is kept in remembered state so the next effect run can reach and cancel a pending
    // true write.
    var job by remember { mutableStateOf<Job?>(null) }
    LaunchedEffect(value) {
        job?.cancel()
        if (value) {
            job = launch {
                delay(200L)
                state.value = true
            }
        } else {
            state.value = false
        }
    }
}

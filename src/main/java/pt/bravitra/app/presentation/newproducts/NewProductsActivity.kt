/*
 * Shows the new-products screen. On creation it asks its view model for a first search with pages
 * of 12, then renders the Compose view from the view model's product and loading flows. Taps,
 * quantity changes and back presses in the view go to the view model or to the back dispatcher. A
 * navigation event to ProductScreen opens the product detail for the CatalogProduct carried in the
 * event's arguments.
 */
package pt.bravitra.app.presentation.newproducts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import events.NavigationEvent
import kotlinx.coroutines.launch
import app.log.Logger
import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters
import pt.bravitra.app.presentation.common.product.startProductDetail
import app.navigation.screens.ProductScreen
import app.products.NewProductsView

class NewProductsActivity : NewProductsActivityBase() {
    override fun onNavigationEvent(navigationEvent: NavigationEvent) {
        if (navigationEvent.destination is ProductScreen) {
            // The cast assumes every ProductScreen event carries a CatalogProduct. The tap handler
            // below passes one taken from the view model's list, and any other argument type would
            // throw ClassCastException.
            val item = navigationEvent.args as CatalogProduct
            startProductDetail(item)
        } else {
            super.onNavigationEvent(navigationEvent)
        }
    }

    /**
     * viewModels() ties this instance to the activity, so it outlives configuration changes, yet
     * onCreate still calls search each time it runs.
     */
    override val navigationViewModel: NewProductsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreation, and asks the view model for pages of
        // 12 items.
        navigationViewModel.search(
            SearchCatalogParameters(
                pageSize = 12,
            )
        )
        setContent {
            val productsState by navigationViewModel.productsState.collectAsState()
            // The loading flow fills the view's hasMoreData slot, and its initial true matches the
            // flow's own starting value.
            val hasMoreData by navigationViewModel.loadingState.collectAsState(initial = true)
            Logger.logVerbose("IS_LOADING_DEBUG: $hasMoreData")

            NewProductsView(
                hasMoreData,
                productsState,
                { id, quantity ->
                    lifecycleScope.launch {
                        // Only products already loaded by a search can be found, so an unknown id
                        // does nothing. The quantity argument is ignored here and in the two
                        // handlers below, which read the saved quantity themselves.
                        val product = navigationViewModel.findProduct(id)
                        if (product != null) {
                            navigationViewModel.navigateTo(ProductScreen.INSTANCE, product)
                        }
                    }
                },
                { id, quantity ->
                    navigationViewModel.incrementQuantity(id)
                },
                { id, quantity ->
                    navigationViewModel.decrementQuantity(id)
                },
                {
                    onBackPressedDispatcher.onBackPressed()
                }
            )
        }
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, NewProductsActivity::class.java)
    }
}

package app.home

import app.catalog.shopping.withShoppingPrices
import kotlinx.coroutines.flow.FlowCollector
import pt.bravitra.app.data.local.models.products.CatalogProduct

/**
 * Helper to apply shopping prices to the products before emitting to the downstream collector.
 */
class ProductFilterCollector(
    private val downstream: FlowCollector<List<CatalogProduct>>,
    private val viewModel: HomeViewModel
) : FlowCollector<List<CatalogProduct>> {
    override suspend fun emit(value: List<CatalogProduct>) {
        // A new reference is built for every emitted list; it only forwards product lookups to the
        // view model.
        downstream.emit(value.withShoppingPrices(CartProductReference(viewModel)))
    }
}

package app.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pt.bravitra.app.data.local.models.products.CatalogProduct

/**
 * Flow that applies shopping prices to each emitted product list.
 */
class ProductFilterFlow(
    private val upstream: Flow<List<CatalogProduct>>,
    private val viewModel: HomeViewModel
) : Flow<List<CatalogProduct>> {
    override suspend fun collect(collector: FlowCollector<List<CatalogProduct>>) {
        // Each collection wraps its own downstream collector, so prices are applied separately for
        // every collector.
        upstream.collect(ProductFilterCollector(collector, viewModel))
    }
}

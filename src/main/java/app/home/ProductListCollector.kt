package app.home

import app.productitem.ProductItemState
import pt.bravitra.app.data.local.models.products.CatalogProduct

/**
 * Adds the received products to the view model and appends an item state for each received product to the cart items.
 */
class ProductListCollector(private val viewModel: HomeViewModel) {
    suspend fun addProducts(list: List<CatalogProduct>) {
        viewModel.products.addAll(list)
        // Maps only the products of this batch.
        viewModel.productItems.addAll(list.map { product ->
            ProductItemState.createState(product, viewModel.resourcesProvider)
        })
    }
}

/*
 * Holds the observable list of product card states, built from catalog products through
 * ProductItemState.createState with a resources provider. The list is a snapshot state list, so
 * composables that read it are recomposed when items are added.
 */
package product.list.preview

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.productitem.ProductItemState
import pt.bravitra.app.data.local.models.products.CatalogProduct
import resources.ResourcesProvider

data class ProductItemListState(
    val productList: SnapshotStateList<ProductItemState> = mutableStateListOf()
) {
    /**
     * Adds [CatalogProduct]s as [ProductItemState]s
     */
    fun addProducts(
        productList: List<CatalogProduct>,
        resourcesProvider: ResourcesProvider,
    ) {
        // Appends after existing items; an empty list changes nothing.
        this.productList.addAll(
            productList.map { product ->
                ProductItemState.createState(product, resourcesProvider)
            }
        )
    }


    companion object {
        /**
         * Builds a new snapshot list that keeps the input order. An empty input gives an empty
         * list, the same as empty().
         */
        fun fromProducts(
            productList: List<CatalogProduct>,
            resourcesProvider: ResourcesProvider,
        ): ProductItemListState = ProductItemListState(
            productList = productList.map {
                ProductItemState.createState(product = it, resourcesProvider = resourcesProvider)
            }.toMutableStateList()
        )

        /**
         * Each call returns a new instance with its own empty list, so no two states share a list.
         */
        fun empty(): ProductItemListState = ProductItemListState()
    }
}

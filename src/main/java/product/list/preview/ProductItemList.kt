/*
 * Renders a two-column grid of product cards from the given list state. Each card's click,
 * increment and decrement actions pass the product id and its index in the list to the matching
 * callback. While the list is empty, four placeholder cards fill the grid instead. Once items are
 * present, the placeholders drop out and only the real items render.
 */
package product.list.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productitem.ProductItem
import dimens.AppDimens

@Composable
fun ProductItemList(
    modifier: Modifier = Modifier,
    state: ProductItemListState,
    onCardClick: (productId: String, position: Int) -> Unit,
    onAddProductAction: (productId: String, position: Int) -> Unit,
    onRemoveProductAction: (productId: String, position: Int) -> Unit
) {
    // Keeps the grid's scroll position across recompositions of this composable.
    val gridState = rememberLazyGridState()

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxWidth(),
        state = gridState,
        contentPadding = PaddingValues(AppDimens.spacing),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing)
    ) {
        // Placeholder items while the list is still empty
        if (state.productList.isEmpty()) {
            // Placeholder cards get no size modifier and no click or increment handlers, so they
            // are not interactive, unlike the real items below.
            items(4) {
                val dummy = rememberTestingOnlyProductItem()
                ProductItem(
                    state = dummy,
                )
            }
        }

        // The index is the item's position in state.productList. For example, tapping add on the
        // third card calls onAddProductAction with that product's id and position 2.
        itemsIndexed(
            items = state.productList
        ) { index, productItem ->
            ProductItem(
                modifier = Modifier
                    .width(AppDimens.productItemWidth)
                    .height(AppDimens.productItemHeight),
                state = productItem,
                onClick = { onCardClick(productItem.id, index) },
                onIncrement = { onAddProductAction(productItem.id, index) },
                onDecrement = { onRemoveProductAction(productItem.id, index) },
            )
        }
    }
}

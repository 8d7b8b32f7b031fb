/*
 * Renders the new-products screen inside the app theme: a scaffold with a back-enabled top bar,
 * then one of three bodies picked from isLoading and the list state. While loading, a list built
 * from ProductItemListState.empty() is shown. Once loaded, the given state is shown if it has
 * products, or a centred empty-state indicator if not. The card, add and remove callbacks pass
 * through unchanged to ProductItemList.
 */
package app.products

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.avatar.TopBar
import app.designsystem.foundation.AppTheme
import app.di2.Drawables
import app.di2.StringRes
import app.ui.emptystate.EmptyStateIndicator
import app.ui.emptystate.EmptyStateIndicatorState
import product.list.preview.ProductItemList
import product.list.preview.ProductItemListState

@Composable
fun NewProductsView(
    isLoading: Boolean,
    state: ProductItemListState,
    onCardClick: (String, Int) -> Unit,
    onAddProductAction: (String, Int) -> Unit,
    onRemoveProductAction: (String, Int) -> Unit,
    onBack: () -> Unit,
) {
    AppTheme {
        Surface(
            color = AppTheme.colors.surface.color
        ) {
            // The scaffold background uses the same surface colour as the enclosing Surface, so
            // the two read as one area.
            Scaffold(
                topBar = {
                    TopBar(
                        title = stringResource(StringRes.newProductsTitle),
                        onBackClick = onBack,
                    )
                },
                backgroundColor = AppTheme.colors.surface.color,
            ) { innerPadding ->
              Box(modifier = Modifier.padding(innerPadding)) {
                // isLoading is checked first, so a state that already holds products stays hidden
                // until loading ends; for example, isLoading=true with three products still
                // renders the empty() state.
                if (isLoading) {
                    // Placeholder items while the products are loading
                    ProductList(
                        ProductItemListState.empty(),
                        onCardClick = onCardClick,
                        onAddProductAction = onAddProductAction,
                        onRemoveProductAction = onRemoveProductAction,
                    )
                } else if (state.productList.isNotEmpty()) {
                    // Reached only when isLoading is false and productList has at least one entry.
                    ProductList(
                        state,
                        onCardClick = onCardClick,
                        onAddProductAction = onAddProductAction,
                        onRemoveProductAction = onRemoveProductAction,
                    )
                } else {
                    // Reached when loading has finished and productList is empty.
                    LatestEmptyIndicator()
                }
              }
            }
        }
    }
}

@Composable
private fun LatestEmptyIndicator() {
    // Full width with centre alignment places the indicator in the horizontal middle; the height
    // follows the indicator's own size.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        EmptyStateIndicator(
            state =
                EmptyStateIndicatorState(
                    icon = Drawables.newProductsEmpty,
                    title = stringResource(StringRes.newProductsEmptyTitle),
                    description = stringResource(StringRes.newProductsEmptyDescription),
                ),
        )
    }
}

/**
 * Maps this screen's action callbacks onto ProductItemList's onAddProductAction and
 * onRemoveProductAction parameters.
 */
@Composable
private fun ProductList(
    state: ProductItemListState,
    onCardClick: (String, Int) -> Unit,
    onAddProductAction: (String, Int) -> Unit,
    onRemoveProductAction: (String, Int) -> Unit,
) {
    // Both the loading and loaded branches render through this call, so a change here affects the
    // loading list too.
    ProductItemList(
        state = state,
        onCardClick = onCardClick,
        onAddProductAction = onAddProductAction,
        onRemoveProductAction = onRemoveProductAction,
    )
}

package product.list.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.productitem.ProductItemState

/** An empty product card, with no action, that holds a grid cell while the products load. */
@Composable
fun rememberTestingOnlyProductItem(): ProductItemState =
    remember { ProductItemState(action = ProductItemState.Action.NONE) }

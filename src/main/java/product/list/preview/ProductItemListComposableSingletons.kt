/*
 * Holds ready-made composable lambdas for drawing product item lists. placeholderItem renders one
 * fixed-size ProductItem from ProductItemState.preview(). productItemListPreviewContent builds a
 * ProductItemListState over four hard-coded items and passes it to ProductItemList with callbacks
 * that do nothing. productItemListPreview reuses that second lambda as its content rather than
 * repeating it.
 */
package product.list.preview

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.designsystem.foundation.AppTheme
import app.productitem.ProductItem
import app.productitem.ProductItemState
import dimens.AppDimens

/**
 * As an object, each val here is created once, on first use of the object, so every caller shares
 * the same lambda instance instead of allocating one per composition.
 */
internal object ProductItemListComposableSingletons {
  /**
   * The Int parameter is never read, so every cell this lambda draws is identical. Its size comes
   * from AppDimens rather than from the grid cell, and state is passed as true.
   */
  val placeholderItem: @Composable LazyGridItemScope.(Int) -> Unit = { it: Int ->
          ProductItem(
              modifier = Modifier.width(AppDimens.options.productItemWidth()).height(AppDimens.options.productItemHeight()),
              productItem = ProductItemState.preview(),
              state = true
          )
      }

  /**
   * ProductItemListState is rebuilt on every recomposition, but its list sits inside remember and
   * so keeps the same instance across recompositions. Each of the three callbacks receives a
   * String and an Int and ignores both, so product taps, add-to-list taps and appear events have
   * no effect.
   */
  val productItemListPreviewContent: @Composable () -> Unit = {
          val productItemListState = ProductItemListState(
              productItems = remember {
                  // mutableStateListOf lets composables that read the list recompose when entries
                  // are added or removed. The four entries match except that the last has
                  // productHasLowerPrice false, so both outcomes of that flag render together. Its
                  // productLowerPriceMessage stays set even though the flag is off.
                  mutableStateListOf(
                          ProductItemState(
                              imageUrl = "https://images.shop.example/images/products/fullsize/440736_UN.jpg",
                              badgeUrl = null,
                              brandLogoUrl = "https://images.shop.example/images/promotionBadges/pm-save40-typeA.png",
                              name = "Quinoa Branca Go Bio 2×125 g",
                              price = "1,79€ /Unid.",
                              fullPrice = "2,09€",
                              isNew = true,
                              productHasLowerPrice = true,
                              productLowerPriceMessage = "Existe um melhor preço",
                          ),
                          ProductItemState(
                              imageUrl = "https://images.shop.example/images/products/fullsize/440736_UN.jpg",
                              badgeUrl = null,
                              brandLogoUrl = "https://images.shop.example/images/promotionBadges/pm-save40-typeA.png",
                              name = "Quinoa Branca Go Bio 2×125 g",
                              price = "1,79€ /Unid.",
                              fullPrice = "2,09€",
                              isNew = true,
                              productHasLowerPrice = true,
                              productLowerPriceMessage = "Existe um melhor preço",
                          ),
                          ProductItemState(
                              imageUrl = "https://images.shop.example/images/products/fullsize/440736_UN.jpg",
                              badgeUrl = null,
                              brandLogoUrl = "https://images.shop.example/images/promotionBadges/pm-save40-typeA.png",
                              name = "Quinoa Branca Go Bio 2×125 g",
                              price = "1,79€ /Unid.",
                              fullPrice = "2,09€",
                              isNew = true,
                              productHasLowerPrice = true,
                              productLowerPriceMessage = "Existe um melhor preço",
                          ),
                          ProductItemState(
                              imageUrl = "https://images.shop.example/images/products/fullsize/440736_UN.jpg",
                              badgeUrl = null,
                              brandLogoUrl = "https://images.shop.example/images/promotionBadges/pm-save40-typeA.png",
                              name = "Quinoa Branca Go Bio 2×125 g",
                              price = "1,79€ /Unid.",
                              fullPrice = "2,09€",
                              isNew = true,
                              productHasLowerPrice = false,
                              productLowerPriceMessage = "Existe um melhor preço",
                          ),
                      )
              }
          )
          ProductItemList(
              productItemListState = productItemListState,
              onProductClick = { _: String, _: Int ->
              },
              onAddToListClick = { _: String, _: Int ->
              },
              onProductAppear = { _: String, _: Int ->
              }
          )
      }

  /**
   * Card paints AppTheme's primary background behind the list, and productItemListPreviewContent
   * is handed over directly as the Card's content lambda.
   */
  val productItemListPreview: @Composable () -> Unit = {
          Card(
              backgroundColor = AppTheme.colors.background().primary(),
              content = productItemListPreviewContent
          )
      }
}

/*
 * Shows a scrolling row of category tabs from the screen model's state flow, with the products
 * page of the selected category below it. The selection is kept only as an index: a tab click sets
 * it, and the row and the page both read it on the next composition. Tabs are built per position,
 * so the index and the categories list must stay in step.
 */
package promotions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.designsystem.foundation.AppTheme
import app.home2.MainScreenTab
import app.ui.util2.parseColor
import cafe.adriel.voyager.hilt.getScreenModel
import catalog.ProductsPageTab
import dimens.AppDimens

/** The promotions tab: the chosen store's categories with promotions, and the products of the chosen one. */
object PromotionsTab : MainScreenTab {

    override val key: String
        get() = "PromotionsTab"

    @Composable
    override fun Content() {
        val viewModel = getScreenModel<CategoryListViewModel>()
        val categories by viewModel.getStateFlow().collectAsState()
        // Starts at the first category and is restored after recreation; it is not tied to a
        // category id, so if the list changes, the same index can point at a different category.
        var selectedIndex by rememberSaveable { mutableStateOf(0) }
        val defaultColor = AppTheme.colors.primary.color

        Column(modifier = Modifier.fillMaxSize()) {
            LazyRow(contentPadding = PaddingValues(vertical = AppDimens.spacingSmall)) {
                itemsIndexed(categories) { index, category ->
                    CategoryTab(
                        name = category.title,
                        // A category without a colour of its own takes the theme's.
                        color = if (category.primaryColor.isEmpty()) defaultColor else Color.parseColor(category.primaryColor),
                        selected = index == selectedIndex,
                        onClick = { selectedIndex = index },
                    )
                }
            }
            // getOrNull shows no page when the list is empty or the saved index is past its end,
            // for example index 3 with two categories. key(category.id) drops the page's
            // remembered state when the selection moves to another category, so the previous
            // category's state is not reused.
            categories.getOrNull(selectedIndex)?.let { category ->
                key(category.id) { ProductsPageTab(category).Content() }
            }
        }
    }
}

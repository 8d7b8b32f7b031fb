/*
 * Draws a full-width bottom bar of fixed height, with elevation and surface colour, and lays out
 * one item per entry of the state's list in a row. The bar changes no selection itself: each click
 * only passes that item's id to onItemClicked.
 */
package bottombar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.designsystem.modifier.bottomBarStyle

@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    state: BottomBarState,
    onItemClicked: (String) -> Unit
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(AppDimens.bottomBarHeight)
            .bottomBarStyle(),
        elevation = AppDimens.Elevation.BottomBar.value,
        color = AppTheme.colors.surfaceContainer.color
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each item has weight 1, so the row's width is split equally however many items there
            // are. Reading the snapshot list here means that replacing an element in
            // BottomBarState recomposes the row.
            state.itemStateList.forEach { item ->
                BottomBarItem(
                    modifier = Modifier
                        .weight(1F)
                        .fillMaxHeight(),
                    state = item,
                    onClick = { onItemClicked(item.id) }
                )
            }
        }
    }
}

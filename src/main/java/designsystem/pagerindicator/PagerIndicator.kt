/*
 * Draws one round dot per pager page in a row, the current page's in primary and the others in
 * neutral variant. It reads pagerState during composition, so the dots recolour whenever
 * currentPage changes.
 */
package designsystem.pagerindicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.foundation.AppTheme
import dimens.AppDimens

/** A dot per page of the pager, the current page's in the primary colour. */
@Composable
fun PagerIndicator(pagerState: PagerState, modifier: Modifier = Modifier) {
    // Dots and gaps are both the 8dp spacingSmall: five pages make a row 5 × 8 + 4 × 8 = 72dp
    // wide, and zero pages draw an empty row.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall)) {
        repeat(pagerState.pageCount) { page ->
            val color = if (page == pagerState.currentPage) AppTheme.colors.primary.color else AppTheme.colors.neutralVariant.color
            Box(modifier = Modifier.size(AppDimens.spacingSmall).background(color, CircleShape))
        }
    }
}

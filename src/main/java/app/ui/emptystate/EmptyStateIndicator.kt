/*
 * Renders an empty-state placeholder from an EmptyStateIndicatorState. It stacks a tinted vector
 * icon, an optional title, a fixed spacer and an optional centered description in a fixed-width
 * column.
 */
package app.ui.emptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.theme4.Typography
import game.playerdrop.rememberVectorPainter

@Composable
fun EmptyStateIndicator(
    modifier: Modifier = Modifier,
    state: EmptyStateIndicatorState,
) {
    Column(
        modifier = modifier
            .width(AppDimens.emptyStateWidth),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The drawable resource id is loaded as an ImageVector and painted with the theme's
        // secondary color passed as the painter's second argument.
        Image(
            painter = rememberVectorPainter(ImageVector.vectorResource(id = state.icon), AppTheme.colors.secondary.color),
            contentDescription = "Empty State Icon",
        )

        // A null title emits nothing, but the spacer below is still drawn, so the gap stays even
        // without a title.
        state.title?.let { title ->
            Text(
                text = title,
                style = Typography.headlineLarge,
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.emptyStateSpacing))

        // Only the description sets TextAlign.Center, so wrapped lines are centered inside the
        // fixed column width.
        state.description?.let { description ->
            Text(
                text = description,
                textAlign = TextAlign.Center,
                style = Typography.bodyLarge,
            )
        }
    }
}

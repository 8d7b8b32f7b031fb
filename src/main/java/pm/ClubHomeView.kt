/*
 * Renders the club home screen: a scaffold with a top bar whose back button calls onBackAction,
 * then a scrolling column with a header text followed by one ImageCard per entry in state.cards.
 * Clicking a card passes that card's id to onCardClick. The function keeps no state of its own and
 * redraws from whatever ClubHomeUiState it is given.
 */
package pm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import dimens.AppDimens
import imagecard.ImageCard
import app.di2.StringRes
import app.designsystem.foundation.AppTheme
import app.avatar.TopBar
import app.theme4.Typography as AppTypography

@Composable
internal fun ClubHomeView(
    state: ClubHomeUiState,
    onBackAction: () -> Unit,
    onCardClick: (String) -> Unit
) {
    // The surface color is read once so the scaffold background and the header text use its
    // matching color and onColor pair.
    val scaffoldColor = AppTheme.colors.surface
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(StringRes.clubHomeTitle),
                onBackClick = onBackAction
            )
        },
        backgroundColor = scaffoldColor.color
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(AppDimens.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is a lazy item rather than a fixed element, so it scrolls away together
            // with the cards.
            item {
                // The Text has no fillMaxWidth, so center alignment applies within its own width,
                // affecting how wrapped lines sit, while the block itself stays at the start edge.
                Text(
                    text = stringResource(StringRes.clubHomeHeader),
                    color = scaffoldColor.onColor,
                    style = AppTypography.bodyLarge,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(AppDimens.headerSpacing))
            }
            // The index is unused. A spacer follows every card, including the last one, so the
            // final gap adds to the bottom content padding.
            itemsIndexed(state.cards) { _, card ->
                ImageCard(
                    modifier = Modifier.fillMaxWidth(),
                    state = card,
                    themeColor = AppTheme.colors.surfaceContainer,
                    onClick = { onCardClick(card.id) }
                )
                Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
            }
        }
    }
}

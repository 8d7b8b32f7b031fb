/*
 * Builds a details screen as a two-column lazy grid inside a Scaffold whose top bar sends back and
 * info taps to the caller's callbacks. Full-width rows hold a banner, the spinning reels, a
 * subtitle with two buttons, and a closing info card. Between those rows the prize list fills the
 * grid two cells per row. The screen runs under the alternate color scheme, while the reels and
 * each finished prize switch back to a plain AppTheme wrapper.
 */
package pririfen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import dimens.AppDimens
import syriro.SyriRo
import syriro.SyriRoStyle
import app.ui.halfimagebanner.HalfImageHalfTextBanner
import app.theme3.getAlternateScheme
import elvelin.ElveLin
import elvelin.ElveLinState
import app.di2.Drawables
import app.di2.StringRes
import app.presentation.raffleBanner.SpinReels
import app.presentation.raffleBanner.SpinReelsStyle
import app.designsystem.foundation.AppTheme
import app.avatar.TopBar

@Composable
internal fun QualaVikDetailsView(
    state: QualaVikDetailsState,
    onBackAction: () -> Unit,
    onInfoAction: () -> Unit
) {
    // Read before entering the alternate-scheme AppTheme below, so it holds the surrounding
    // theme's primary colors. The Scaffold background and the subtitle text both use these colors
    // rather than the alternate scheme's.
    val primaryColors = AppTheme.colors.primary

    AppTheme(
        theme = getAlternateScheme(),
    ) {
        // The paddingValues from the Scaffold are applied to the grid so the first row starts
        // below the top bar instead of under it.
        Scaffold(
            topBar = {
                TopBar(
                    modifier = Modifier,
                    iconTint = Drawables.backIcon,
                    firstActionIcon = Drawables.infoIcon,
                    onBackClick = onBackAction,
                    onFirstActionClick = onInfoAction
                )
            },
            backgroundColor = primaryColors.color
        ) { paddingValues ->
            // Negative offset that pulls the reels and the subtitle up
            val spinReelsVerticalTopOverlap = remember { -AppDimens.offset }

            // With a fixed count of two, every section row uses GridItemSpan(2) to fill the width.
            // Prize items keep the default one-cell span, so prize indices 0 and 1 share the first
            // prize row, 2 and 3 the next, and so on.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {

                // The banner keeps a fixed height so the reels' negative offset always overlaps
                // the same banner area.
                item(span = { GridItemSpan(2) }) {
                    HalfImageHalfTextBanner(
                        modifier = Modifier
                            .height(AppDimens.bannerHeight)
                            .fillMaxWidth(),
                        title = state.headerFirstLine,
                        subtitle = state.headerSecondLine,
                    )
                }

                item(span = { GridItemSpan(2) }) {
                    // AppTheme is called here with no theme argument, unlike the alternate-scheme
                    // wrapper around the whole screen, so only the reels take that theme.
                    AppTheme {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            // Modifier.offset moves where the reels are drawn but not the space
                            // they take in layout. They overlap the banner above, and their
                            // original slot below stays empty until the subtitle shifts up too.
                            SpinReels(
                                modifier = Modifier.offset(x = 0.dp, y = spinReelsVerticalTopOverlap.value.dp),
                                state = state.spinReelsState,
                                style = SpinReelsStyle.Medium
                            )
                        }
                    }
                }

                item(span = { GridItemSpan(2) }) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppDimens.large
                            ),
                    ) {
                        // The shift is the same negative overlap plus the spacing value. For
                        // example, an overlap of -24dp and a spacing of 8dp move the text up 16dp,
                        // keeping an 8dp gap under the raised reels.
                        Text(
                            text = stringResource(StringRes.subtitle),
                            textAlign = TextAlign.Center,
                            color = primaryColors.onColor,
                            style = AppTheme.typography.bodyLarge,
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset(
                                    y = spinReelsVerticalTopOverlap.value.dp + AppDimens.spacing.value.dp,
                                )
                        )

                        // Both buttons get only a style and a label state. No click handler is
                        // passed to either one here.
                        SimpleButton(
                            modifier = Modifier.fillMaxWidth(),
                            style = SimpleButtonStyle.Primary,
                            state = SimpleButtonState(stringResource(StringRes.primaryButton)),
                        )

                        Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))

                        SimpleButton(
                            modifier = Modifier.fillMaxWidth(),
                            style = SimpleButtonStyle.Primary,
                            state = SimpleButtonState(stringResource(StringRes.secondaryButton)),
                        )

                        Spacer(modifier = Modifier.height(AppDimens.spacing))
                    }
                }

                // The index is passed on for column padding and the last-item check. Prizes whose
                // done flag is set use the plain AppTheme, and the rest keep the alternate scheme.
                itemsIndexed(state.prizeList) { index, elveLin ->
                    if (elveLin.done) {
                        AppTheme {
                            ElveLinForDraw(elveLin, index, state)
                        }
                    } else {
                        AppTheme(theme = getAlternateScheme()) {

                            ElveLinForDraw(elveLin, index, state)

                        }
                    }
                }

                // The closing card's link calls onInfoAction, the same callback as the top bar's
                // info icon.
                item(span = { GridItemSpan(2) }) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .padding(horizontal = AppDimens.large)
                    ) {

                        Spacer(Modifier.height(AppDimens.small))

                        SyriRo(
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(StringRes.feedbackTitle),
                            description = stringResource(StringRes.feedbackSubtitle),
                            style = SyriRoStyle.InfoImpact,
                            iconId = Drawables.infoIcon,
                            linkButtonState = state.linkButtonState,
                            onLinkClick = onInfoAction
                        )

                        Spacer(Modifier.height(AppDimens.large))
                    }
                }
            }
        }
    }
}

/**
 * Even indices are treated as the left column. This holds because prizes start on a fresh row
 * after a full-span item and the grid has exactly two columns. For example, index 3 gets a small
 * start and a large end margin. With five prizes, only index 4 gets 0.dp bottom padding. This
 * function is never called for an empty list.
 */
@Composable
private fun ElveLinForDraw(
    elveLin: ElveLinState,
    index: Int,
    state: QualaVikDetailsState
) {
    // Side margins depend on the grid column; the last item gets no bottom padding
    ElveLin(
        Modifier
            .fillMaxWidth()
            .padding(
                start = if (index % 2 == 0) AppDimens.large else AppDimens.small,
                end = if (index % 2 == 0) AppDimens.small else AppDimens.large,
                bottom = if (index < state.prizeList.size - 1) AppDimens.medium else 0.dp
            ),
        elveLin
    )
}

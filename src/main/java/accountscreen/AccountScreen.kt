/*
 * Renders an account summary screen: an avatar top bar, then a scrolling column with a last-update
 * heading, up to four optional balance banners and a two-by-two grid of pad buttons, all inside a
 * pull-to-refresh box. AccountScreenView draws only what the state it receives supplies and sends
 * each tap to the matching callback. Its only own state is the remembered padding and scroll
 * position. The caller owns refresh: it creates pullRefreshState and sets isRefreshing, while the
 * screen attaches the gesture and shows the indicator. ButtonCardGrid is a private helper that
 * lays out the four buttons.
 */
package accountscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.avatar.AvatarTopBar
import app.balance.BalanceBanner
import app.di2.Drawables
import app.di2.StringRes
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.presentation.progressbalance.ProgressBalanceBanner
import padbutton.PadButton
import padbutton.PadButtonState
import pt.bravitra.app.R
import java.util.Locale

/**
 * The same pullRefreshState object feeds both the pullRefresh modifier and the
 * PullRefreshIndicator, so the indicator moves with the drag the modifier reports. The card alert
 * flag is nullable and passes unchanged to the card button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AccountScreenView(
    state: AccountScreenState,
    isRefreshing: Boolean,
    hasCardAlert: Boolean?,
    pullRefreshState: PullRefreshState,
    onBackTopBarAction: () -> Unit,
    onSettingsAction: () -> Unit,
    onAvatarAction: () -> Unit,
    onAccumulatorAction: () -> Unit,
    onSavingsAction: () -> Unit,
    onFuelAction: () -> Unit,
    clubPadButtonAction: () -> Unit,
    cardPadButtonAction: () -> Unit,
    historyPadButtonAction: () -> Unit,
    chooseStorePadButtonAction: () -> Unit,
) {
    // remember has no keys, so the PaddingValues are built on the first composition and reused on
    // every recomposition after that.
    val horizontalPadding = remember {
        PaddingValues(horizontal = AppDimens.horizontalPadding)
    }
    Scaffold(
        topBar = {
            Surface(
                color = AppTheme.colors.surface.color,
            ) {
                // When avatarTopBarState is null the top bar is an empty Surface. Inside the
                // branch the null check lets the value be passed to AvatarTopBar as non-null.
                if (state.avatarTopBarState != null) {
                    AvatarTopBar(
                        state = state.avatarTopBarState,
                        actionIcon = R.drawable.settings_icon,
                        onBackClick = onBackTopBarAction,
                        onActionClick = onSettingsAction,
                        onUserClick = onAvatarAction,
                    )
                }
            }
        },
        backgroundColor = AppTheme.colors.surface.color,
    ) { paddingValues ->
        BoxWithConstraints(modifier = Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize()) {
            // The Surface fills the whole box and is drawn before the indicator, so the indicator
            // is painted on top of the content.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.surface.color,
            ) {
                // Modifier order matters here. Scaffold insets are applied before verticalScroll,
                // so they stay outside the scrolling area. The horizontal padding comes after
                // fillMaxSize, so it insets the scrolled content.
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState())
                        .fillMaxSize()
                        .padding(horizontalPadding)
                ) {
                    Spacer(modifier = Modifier.height(AppDimens.headerSpacing))
                    // Locale.ROOT makes the uppercasing the same on every device language, so no
                    // locale-specific letter rules change the text.
                    Text(
                        text = state.lastUpdateDate.uppercase(Locale.ROOT),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.surface.onColor,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headlineLarge,
                    )
                    Spacer(modifier = Modifier.height(AppDimens.headerSpacing))
                    // Each banner brings its own trailing spacer, so a null banner leaves no empty
                    // gap. For example, if only the card banner is present, one itemSpacing gap
                    // separates it from the grid.
                    if (state.accumulatorBalanceBannerState != null) {
                        ProgressBalanceBanner(
                            modifier = Modifier.fillMaxWidth(),
                            state = state.accumulatorBalanceBannerState,
                            onClick = onAccumulatorAction,
                        )
                        Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
                    }
                    if (state.cardBalanceBannerState != null) {
                        // Unlike the other banners, the card banner gets no onClick and is drawn
                        // highlighted.
                        BalanceBanner(
                            modifier = Modifier.fillMaxWidth(),
                            state = state.cardBalanceBannerState,
                            highlighted = true,
                        )
                        Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
                    }
                    if (state.savingsBannerState != null) {
                        BalanceBanner(
                            modifier = Modifier.fillMaxWidth(),
                            state = state.savingsBannerState,
                            onClick = onSavingsAction,
                        )
                        Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
                    }
                    // The fuel banner is followed by sectionSpacing instead of itemSpacing. That
                    // spacing appears before the grid only when the fuel banner is shown.
                    if (state.fuelBalanceBannerState != null) {
                        BalanceBanner(
                            modifier = Modifier.fillMaxWidth(),
                            state = state.fuelBalanceBannerState,
                            onClick = onFuelAction,
                        )
                        Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))
                    }
                    // The grid is always shown, whether or not any banners are present.
                    ButtonCardGrid(
                        hasCardAlert = hasCardAlert,
                        onClubAction = clubPadButtonAction,
                        onCardAction = cardPadButtonAction,
                        onHistoryAction = historyPadButtonAction,
                        onChooseStoreAction = chooseStorePadButtonAction,
                    )
                }
            }
            // isRefreshing decides whether the indicator shows the spinning state. TopCenter
            // alignment anchors it at the top of the box, over the content.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = AppTheme.colors.surface.color,
                contentColor = AppTheme.colors.primary.color,
            )
        }
    }
}

/**
 * Lays out four pad buttons in two rows of two. They share the same colour roles from the
 * surfaceContainer theme group, and each forwards its click straight to the matching callback.
 */
@Composable
private fun ButtonCardGrid(
    hasCardAlert: Boolean?,
    onClubAction: () -> Unit,
    onCardAction: () -> Unit,
    onHistoryAction: () -> Unit,
    onChooseStoreAction: () -> Unit,
) {
    // spacedBy puts itemSpacing between the two rows, and CenterHorizontally centres each row in
    // the full-width column.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
        ) {
            // weight(1f) on both buttons in a row splits the width left after the itemSpacing gap
            // equally between them.
            PadButton(
                modifier = Modifier.weight(1f),
                state = PadButtonState(
                    icon = Drawables.clubIcon,
                    text = stringResource(StringRes.clubLabel),
                    backgroundColor = AppTheme.colors.surfaceContainer.color,
                    iconColor = AppTheme.colors.surfaceContainer.onColor,
                ),
                onClick = onClubAction,
            )
            // Only the card button receives hasAlert. The other three buttons leave it at the
            // PadButtonState default.
            PadButton(
                modifier = Modifier.weight(1f),
                state = PadButtonState(
                    icon = Drawables.cardIcon,
                    text = stringResource(StringRes.cardLabel),
                    backgroundColor = AppTheme.colors.surfaceContainer.color,
                    iconColor = AppTheme.colors.surfaceContainer.onColor,
                    hasAlert = hasCardAlert
                ),
                onClick = onCardAction,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
        ) {
            // The second row repeats the first row's layout for the history and store-selection
            // buttons.
            PadButton(
                modifier = Modifier.weight(1f),
                state = PadButtonState(
                    icon = Drawables.historyIcon,
                    text = stringResource(StringRes.historyLabel),
                    backgroundColor = AppTheme.colors.surfaceContainer.color,
                    iconColor = AppTheme.colors.surfaceContainer.onColor,
                ),
                onClick = onHistoryAction,
            )
            PadButton(
                modifier = Modifier.weight(1f),
                state = PadButtonState(
                    icon = Drawables.storeIcon,
                    text = stringResource(StringRes.chooseStoreLabel),
                    backgroundColor = AppTheme.colors.surfaceContainer.color,
                    iconColor = AppTheme.colors.surfaceContainer.onColor,
                ),
                onClick = onChooseStoreAction,
            )
        }
    }
}

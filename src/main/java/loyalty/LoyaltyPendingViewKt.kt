/*
 * Shows the pending-loyalty screen: a top bar with a back action, a decorative image, an info
 * banner from the state, and a bottom button that opens a confirmation bottom sheet. Two local
 * flags drive the sheet. The button shows it, dismiss and the negative action hide it, and the
 * positive action keeps it open while calling onContinue, leaving any navigation to the caller.
 */
package loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.designsystem.bottomsheet.BottomSheet
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import app.avatar.TopBar
import app.di2.Drawables
import app.di2.StringRes
import syriro.SyriRo
import syriro.SyriRoStyle

@Composable
fun LoyaltyPendingView(
    state: LoyaltyPendingViewState,
    onBack: () -> Unit = {},
    onContinue: () -> Unit = {},
) {
    // Kept with rememberSaveable, so it survives configuration changes and process recreation; the
    // sheet flag below uses plain remember and goes back to hidden after such a change.
    var isLoadingVisible by rememberSaveable { mutableStateOf(false) }
    var isBottomSheetVisible by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(id = StringRes.loyaltyPendingTitle),
                onBackClick = onBack,
            )
        },
        content = {
            Surface(
                modifier = Modifier
                    .padding(it),
                color = AppTheme.colors.surface.color,
            ) {
                // The padding(it) on the enclosing Surface applies the Scaffold's inner padding,
                // which keeps this column clear of the top bar and the bottom button; content
                // starts at the top rather than the centre.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = AppDimens.spacingMedium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null contentDescription marks the image as decorative, so accessibility
                    // services skip it.
                    Image(
                        painter = painterResource(Drawables.loyaltyPendingImage),
                        contentDescription = null,
                        modifier = Modifier.size(AppDimens.iconSize),
                    )

                    Spacer(modifier = Modifier.height(AppDimens.spacingSmall))

                    // infoLabelText is the only state value used in the body; the sheet's content
                    // comes from state.bottomSheetState instead.
                    SyriRo(
                        title = state.infoLabelText,
                        style = SyriRoStyle.InfoImpact,
                        iconId = Drawables.syriRoIcon,
                    )
                }
            }
        },
        bottomBar = {
            SimpleButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface.color)
                    .padding(AppDimens.contentPadding),
                state =
                    SimpleButtonState(
                        title = stringResource(id = StringRes.loyaltyPendingButton),
                    ),
                onClick = {
                    isBottomSheetVisible = true
                    isLoadingVisible = false
                },
                style = SimpleButtonStyle.Tertiary,
            )
        },
    )

    // Called after the Scaffold and outside it, so the sheet is not placed in any Scaffold slot.
    // Dismiss and negative clicks both reset both flags, while a positive click leaves the sheet
    // shown and passes control to onContinue.
    BottomSheet(
        state = state.bottomSheetState,
        isLoading = isLoadingVisible,
        visible = isBottomSheetVisible,
        onDismiss = {
            isBottomSheetVisible = false
            isLoadingVisible = false
        },
        onPositiveClick = {
            isBottomSheetVisible = true
            onContinue.invoke()
        },
        onNegativeClick = {
            isBottomSheetVisible = false
            isLoadingVisible = false
        },
    )
}

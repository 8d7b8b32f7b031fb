/*
 * Draws a game screen that switches on state.mode between a game phase and a success phase. The
 * success view, the animated game view and a shared overlay are stacked in one Box, so later
 * children draw over earlier ones, and an exit-confirmation bottom sheet is emitted after the Box.
 * The game view shows a centered progress label, every point drop set from the matrix lines, the
 * player drop, and an energy message and button that both call onActionClick. The composables hold
 * no game state of their own; the caller supplies all state and callbacks.
 */
package pt.bravitra.app.presentation.jalneVel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.bottomsheet.BottomSheet
import app.designsystem.bottomsheet.BottomSheetState
import dimens.AppDimens as Dimens
import app.teldetec.TeldeTecMatrixState
import game.playerdrop.PlayerDrop
import game.playerdrop.PlayerDropState
import game.playerdrop.PlayerDropState.DropMode
import jalneVel.drops.PointDropSet
import pt.bravitra.app.presentation.jalneVel.JalneVelState.JalneVelMode
import app.di2.StringRes
import app.jalnevel.JalneVelAndSuccessCommonView
import tortavik.TortaVikView
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import app.designsystem.foundation.AppTheme as BraviTraTheme
import app.theme4.Typography

@Composable
fun JalneVelView(
    state: JalneVelState,
    dropState: PlayerDropState,
    dropMatrixPath: TeldeTecMatrixState,
    isShowBottomSheet: Boolean,
    onActionClick: () -> Unit,
    onSuccessActionClick: () -> Unit,
    onCloseActionClick: () -> Unit,
    bottomSheetNegativeAction: () -> Unit,
    bottomSheetPositiveAction: () -> Unit
) {

    Box {
        // The success view appears only when the mode is SUCCESS and tortaVikState is non-null;
        // with a null tortaVikState nothing is drawn under the overlay in that mode.
        if (state.mode == JalneVelMode.SUCCESS && state.tortaVikState != null) {
            TortaVikView(state.tortaVikState, onSuccessActionClick)
        }
        // tween(1000, 1200) means a 1000 ms slide after a 1200 ms delay, so the game stays in
        // place for 1.2 s after the mode leaves GAME. targetOffsetY = { it } then moves it down by
        // its full height, off the bottom edge.
        AnimatedVisibility(
            visible = state.mode == JalneVelMode.GAME,
            exit = slideOutVertically(
                animationSpec = tween(1000, 1200, FastOutLinearInEasing),
                targetOffsetY = { it }
            )
        ) {
            JalneVelJustGameView(
                state = state,
                matrix = dropMatrixPath,
                dropState = dropState,
                onActionClick = onActionClick
            )
        }
        // showConfetti compares enum ordinals, so it is true for WON and every DropMode declared
        // after it; reordering DropMode entries changes when confetti shows.
        JalneVelAndSuccessCommonView(
            showConfetti = dropState.mode.ordinal >= DropMode.WON.ordinal,
            visible = state.mode != JalneVelMode.SUCCESS,
            confettiDropsDrawables = state.drawables,
            onCloseActionClick = onCloseActionClick
        )
    }
    // Placed outside the Box, so the sheet is laid out by whatever layout hosts JalneVelView
    // rather than stacked with the game layers.
    ExitProtectionBottomSheet(
        visible = isShowBottomSheet,
        negativeAction = bottomSheetNegativeAction,
        positiveAction = bottomSheetPositiveAction
    )
}

@Composable
private fun ExitProtectionBottomSheet(
    visible: Boolean,
    negativeAction: () -> Unit,
    positiveAction: () -> Unit
) {
    val title = stringResource(StringRes.exitProtectionTitle)
    val description = stringResource(StringRes.exitProtectionDescription)
    val negativeButtonTitle = stringResource(StringRes.exitProtectionNegativeButton)
    val positiveButtonTitle = stringResource(StringRes.exitProtectionPositiveButton)
    // remember has no keys, so BottomSheetState is built once with the strings read on first
    // composition; strings read again on later recompositions do not reach the sheet while it
    // stays in composition.
    remember {
        BottomSheetState(
            title = title,
            description = description,
            negativeButtonTitle = negativeButtonTitle,
            positiveButtonTitle = positiveButtonTitle
        )
    }.let { state ->
        BottomSheet(
            state = state,
            visible = visible,
            onNegativeClick = negativeAction,
            onPositiveClick = positiveAction
        )
    }
}

@Composable
private fun JalneVelJustGameView(
    state: JalneVelState,
    matrix: TeldeTecMatrixState,
    dropState: PlayerDropState,
    onActionClick: () -> Unit
){
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = BraviTraTheme.jalneVelColors.surface.color
    ) {
        Box(Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    matrix.progressLabel,
                    style = Typography.bodyLarge,
                    color = BraviTraTheme.jalneVelColors.surface.onColor
                )
            }
            // Each entry of matrix.teldeTecLines holds a collection in line, and every element
            // becomes one PointDropSet; these are drawn before PlayerDrop so the player drop sits
            // on top.
            matrix.teldeTecLines.forEach { line ->
                line.line.forEach {
                    PointDropSet(pointDropSetState = it)
                }
            }
            PlayerDrop(playerDropState = dropState)

            // Both the message and the action button are gated on isEnergyLow alone; isEnergyEmpty
            // only changes the message colour.
            AnimatedVisibility(
                visible = state.isEnergyLow,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.gameTextTopPadding),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // animateColorAsState fades between the alert colour and the normal on-surface
                    // colour whenever isEnergyEmpty flips, instead of switching instantly.
                    val textColorValue by animateColorAsState(
                        if (state.isEnergyEmpty) BraviTraTheme.jalneVelColors.alert.color
                        else BraviTraTheme.jalneVelColors.surface.onColor
                    )

                    // energyMessage is passed to stringResource, so it must be a string resource
                    // id; tapping the text triggers the same onActionClick as the button.
                    Text(
                        text = stringResource(state.energyMessage),
                        color = textColorValue,
                        style = Typography.bodyMedium,
                        modifier = Modifier.clickable { onActionClick() }
                    )
                }
            }

            // fillMaxWidth with Arrangement.End pins the button to the right edge, inset by the
            // end padding.
            Row(
                modifier = Modifier
                    .padding(top = Dimens.gameButtonTopPadding, end = Dimens.gameButtonEndPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                AnimatedVisibility(
                    visible = state.isEnergyLow,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    SimpleButton(
                        modifier = Modifier.width(Dimens.gameButtonWidth),
                        state = SimpleButtonState(stringResource(StringRes.jalneVelActionButton)),
                        style = SimpleButtonStyle.Tertiary,
                        onClick = onActionClick
                    )
                }
            }
        }
    }
}

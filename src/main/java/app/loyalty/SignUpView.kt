/*
 * Builds a sign-up screen: a Scaffold whose top bar stacks a TopBar over a Stepper, with the
 * caller's content filling the padded body, and a two-button bottom sheet drawn after the
 * Scaffold. The title, the jump-step label and the bottom sheet's state and visibility come from
 * GameStage, while every action comes from the caller's lambdas. When showTopBar is false, the bar
 * keeps its layout space but its back and jump handlers are passed as null.
 */
package app.loyalty

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import app.avatar.TopBar
import app.designsystem.bottomsheet.BottomSheetFullButtons
import app.designsystem.foundation.AppTheme
import app.di2.StringRes
import app.stepper.StepperState
import app.ui.decoration.modifyIf
import app.ui.stepper.Stepper

/**
 * step is passed straight through as the TopBar's iconTint.
 */
@Composable
fun SignUpView(
    state: GameStage,
    stepperState: StepperState,
    showTopBar: Boolean = true,
    step: Int,
    onBackAction: () -> Unit,
    onJumpStepAction: () -> Unit,
    negativeBottomSheetAction: () -> Unit,
    positiveBottomSheetAction: () -> Unit,
    content: @Composable () -> Unit
) {
    val containerColor = AppTheme.colors.surface.color

    Scaffold(
        containerColor = containerColor,
        topBar = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The title and the jump-step label are null when their GameStage flags are false.
                TopBar(
                    // A hidden top bar keeps its space but is fully transparent
                    modifier = Modifier.modifyIf(!showTopBar) {
                        alpha(0f)
                    },
                    title = if (state.hasTitle) stringResource(StringRes.signUpTitle) else null,
                    iconTint = step,
                    onBackClick = if (showTopBar) onBackAction else null,
                    stateValue = if (state.showJumpStepButton) stringResource(StringRes.negative_button_text) else null,
                    onContentClick = if (showTopBar) onJumpStepAction else null
                )

                // The Stepper is outside the alpha modifier, so it stays visible while the TopBar
                // is hidden.
                Stepper(
                    modifier = Modifier
                        .fillMaxWidth(),
                    state = stepperState
                )
            }
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(paddingValues = padding)
                .fillMaxSize()
        ) {
            // The Scaffold's padding keeps this content below the top bar.
            content()
        }
    }

    // Dismissing the sheet calls positiveBottomSheetAction, the same action as the positive
    // button.
    BottomSheetFullButtons(
        state = state.bottomSheetState,
        isVisible = state.isBottomSheetVisible,
        onNegativeClick = negativeBottomSheetAction,
        onPositiveClick = positiveBottomSheetAction,
        onDismiss = positiveBottomSheetAction
    )
}

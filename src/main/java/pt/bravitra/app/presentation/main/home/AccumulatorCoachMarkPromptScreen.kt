/*
 * Shows a one-screen Compose prompt with a three-step progress bar, a centred title and message,
 * and two buttons. The bar starts empty, and a launched effect moves it to the first step 300 ms
 * after the screen appears, so the change lands after the first frame. The primary button pops
 * this screen off the Voyager navigator. The secondary button passes the hosting activity to
 * openAccumulatorScreen. All state lives in remembered values, so it starts over whenever the
 * screen re-enters composition.
 */
package pt.bravitra.app.presentation.main.home

import accumulator.openAccumulatorScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dimens.AppDimens
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import localization.Strings
import app.presentation.progressbalance.ProgressBarWithStepIndicatorsState
import app.presentation.progressbalance.progressBarWithStepIndicators
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import app.designsystem.foundation.AppTheme as BraviTraTheme

/**
 * Declared as an object, so every navigation to it uses the same instance; it holds no fields,
 * which is why per-display state lives in Content's remembered values.
 */
@Parcelize
object AccumulatorCoachMarkPromptScreen : BraviTraScreen() {
    @Composable
    override fun Content() {
        // The cast assumes the host context is a MainActivity; any other context, such as a
        // preview or a wrapped context, throws ClassCastException here.
        val activity = LocalContext.current as MainActivity
        // currentOrThrow throws if no Voyager navigator is provided above this composable.
        val navigator = LocalNavigator.currentOrThrow

        // Steps sit at values 6, 12 and 18, labelled 10€, 25€ and 50€, and currentValue starts at
        // 0 so the bar begins empty; remember keeps it across recompositions only.
        var selection by remember {
            mutableStateOf(
                ProgressBarWithStepIndicatorsState(
                    listOf(
                        ProgressBarWithStepIndicatorsState.Step(6f, "10€"),
                        ProgressBarWithStepIndicatorsState.Step(12f, "25€"),
                        ProgressBarWithStepIndicatorsState.Step(18f, "50€"),
                    ),
                    0f
                )
            )
        }

        // Advance the progress bar shortly after the screen is shown
        LaunchedEffect(Unit) {
            // Because the effect is keyed on Unit, it runs once per entry into composition, and
            // the delay lets the empty bar render before it moves.
            delay(300L)
            // Sets currentValue to the first step's value, 6, so the bar fills up to the 10€
            // marker; first() would throw on an empty step list, but this list always has three
            // entries.
            selection = selection.copy(currentValue = selection.steps.first().value)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.screenPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppDimens.contentSpacing()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reads selection, so it redraws whenever the effect replaces the state.
                progressBarWithStepIndicators(selection)
                Spacer(modifier = Modifier.height(AppDimens.sectionSpacing()))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(Strings.accumulatorCoachMarkTitle),
                    style = BraviTraTheme.typography.titleMedium,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(AppDimens.contentSpacing()))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(Strings.accumulatorCoachMarkMessage),
                    style = BraviTraTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(AppDimens.sectionSpacing()))
            // Popping returns to whichever screen pushed this prompt.
            SimpleButton(
                modifier = Modifier
                    .fillMaxWidth(),
                state = SimpleButtonState(title = stringResource(Strings.accumulatorCoachMarkPrimaryAction)),
                style = SimpleButtonStyle.Primary,
                onClick = { navigator.pop() }
            )
            Spacer(modifier = Modifier.height(AppDimens.buttonSpacing()))
            // Opens the accumulator through the activity without popping this prompt, so it stays
            // on the navigator stack.
            SimpleButton(
                modifier = Modifier
                    .fillMaxWidth(),
                state = SimpleButtonState(title = stringResource(Strings.accumulatorCoachMarkSecondaryAction)),
                style = SimpleButtonStyle.Secondary,
                onClick = { openAccumulatorScreen(activity) }
            )
        }
    }
}

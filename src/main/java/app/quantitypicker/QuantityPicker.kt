/*
 * Draws a quantity stepper whose plus button stays pinned at the right edge while an inner row
 * holding the quantity label and the minus button slides open and shut behind it. Pressing either
 * button stamps lastUpdateTime, sets isExpanded to false, which animates the row open and shows
 * the label, and then calls the matching callback. A LaunchedEffect keyed on that stamp waits
 * three seconds and sets isExpanded back to true, which shrinks the row under the plus button and
 * fades the label out. Because isExpanded starts true, the picker first shows only the plus
 * button.
 */
package app.quantitypicker

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import presentation.designsystem.components.quantitypicker.QuantityPickerState
import presentation.designsystem.components.quantitypicker.QuantityPickerState.QuantityPickerSize
import app.theme3.ColorPalette
import app.theme4.Typography
import app.di2.Drawables
import dimens.AppDimens
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun QuantityPicker(
    modifier: Modifier = Modifier,
    state: QuantityPickerState,
    quantityPickerSize: QuantityPickerSize,
    onAddAction: () -> Unit,
    onMinusAction: () -> Unit
) {

    val isExpanded = remember { mutableStateOf(true) }
    // The value is used only as the timer's restart key. Each press stores a fresh nanosecond
    // reading, so every press restarts the timer.
    val lastUpdateTime = remember { mutableStateOf(System.nanoTime()) }
    // apply brings width, height and expandedWidth of the chosen size into scope, and width is the
    // width given to each button.
    quantityPickerSize.apply {
        Box(
            modifier = modifier
                .then(expandedWidth?.let { Modifier.width(it) } ?: Modifier.fillMaxWidth())
                .height(height),
            contentAlignment = Alignment.CenterEnd,
        ) {

            // The screen width is used as the picker's full width when expandedWidth is null.
            val screenWidth = LocalConfiguration.current.screenWidthDp

            // With isExpanded true, the start padding leaves the inner row exactly one button
            // wide. For expandedWidth 200.dp and width 48.dp the padding is 152.dp, so the row is
            // 48.dp wide and lies under the plus button. With false, the padding animates to 0.dp
            // and the row spans the whole picker.
            val animatedExpandedWidth by animateDpAsState(
                targetValue = if (isExpanded.value) (expandedWidth ?: screenWidth.dp) - width else 0.dp
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = animatedExpandedWidth),
                contentAlignment = Alignment.CenterStart
            ) {

                // The label turns opaque at once when the row opens, but when it closes the fade
                // to 0 only starts after a 2500 ms delay.
                val animatedAlpha by animateFloatAsState(
                    targetValue = if (isExpanded.value) 0f else 1f,
                    animationSpec = tween(delayMillis = if (isExpanded.value) 2500 else 0)
                )

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = AppDimens.horizontalPadding)
                        .background(ColorPalette.SecondaryColors.mainTone),
                    contentAlignment = Alignment.Center
                ) {
                    // The label string is rebuilt only when quantity or unit changes.
                    val string = remember(state.quantity, state.unit) {
                        "${state.quantity} ${state.unit}"
                    }
                    Text(
                        text = string,
                        color = ColorPalette.NeutralColors.navy.copy(alpha = animatedAlpha),
                        textAlign = TextAlign.Center,
                        style = Typography.labelMedium
                    )
                }

                SimpleButton(
                    modifier = Modifier.width(width),
                    state = SimpleButtonState(
                        icon = Drawables.ic_minus,
                        roundedCorners = state.minusButtonCorners
                    )
                ) {
                    // The fresh timestamp changes the LaunchedEffect key below and restarts the
                    // close timer, and the plus handler does the same.
                    lastUpdateTime.value = System.nanoTime()
                    isExpanded.value = false
                    onMinusAction()
                }
            }

            // Because it is declared after the inner row, the plus button is drawn on top at
            // CenterEnd and covers the narrowed row.
            SimpleButton(
                modifier = Modifier.width(width),
                state = SimpleButtonState(
                    icon = Drawables.ic_plus,
                    roundedCorners = state.plusButtonCorners
                )
            ) {
                lastUpdateTime.value = System.nanoTime()
                isExpanded.value = false
                onAddAction()
            }
        }

        var timerJob by remember { mutableStateOf<Job?>(null) }

        // Expands the picker again three seconds after the last button press.
        LaunchedEffect(lastUpdateTime.value) {
            // Changing the key cancels the previous effect together with its child job, and
            // cancelling timerJob as well leaves only the newest press's delay able to set
            // isExpanded. The first composition also starts a delay, which only sets the
            // already-true flag again.
            timerJob?.cancel()
            timerJob = launch {
                delay(3000)
                isExpanded.value = true
            }
        }
    }
}

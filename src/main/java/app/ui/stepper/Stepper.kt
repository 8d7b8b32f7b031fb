/*
 * Draws a horizontal progress track with evenly spaced step markers from a StepperState. A
 * full-width track box sits under a fill box whose width fraction animates toward state.progress.
 * Each of totalSteps markers is offset from the measured max width, takes the fill color once its
 * index is below completedSteps, and grows an inner dot when it is the current step. The tweens
 * are staggered: fill runs 0–300 ms, dot size 150–450 ms and marker color 300–450 ms.
 */
package app.ui.stepper

import app.stepper.StepperState
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.ui.decoration.BrandColors

@Composable
fun Stepper(
    modifier: Modifier = Modifier,
    state: StepperState,
) {
    val colors = AppTheme.colors
    val trackColor = colors.neutralVariant.color
    val fillColor = colors.primary.color
    val stepColor = colors.primary.onColor

    val height = AppDimens.stepperHeight

    // BoxWithConstraints provides the maxWidth that marker positions use, and CenterStart lines
    // the track and markers up on one vertical center.
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .background(trackColor),
        )

        // Fraction of the track that is filled
        val progressWidth by animateFloatAsState(
            targetValue = state.progress,
            animationSpec = tween(
                durationMillis = 300,
                easing = BrandColors.Easing,
            ),
        )

        // fillMaxWidth takes a fraction of the available width, so progress is expected between 0
        // and 1; for example, 0.5 fills half the track.
        Box(
            modifier = Modifier
                .fillMaxWidth(progressWidth)
                .height(height)
                .background(fillColor),
        )

        val stepCount = state.totalSteps

        // Splits the width into stepCount + 1 equal gaps so markers never touch the edges; e.g.
        // 300 dp with 4 steps gives 60, so markers sit at 60, 120, 180 and 240.
        val stepSpacing = remember(maxWidth, stepCount) {
            maxWidth.value / (stepCount + 1)
        }

        repeat(stepCount) { index ->
            key(index) {
                // Equivalent to stepSpacing * (index + 1), so index 0 lands one gap in from the
                // start.
                val stepPos = stepSpacing + (index * stepSpacing)
                // currentStep is 1-based, so currentStep 2 marks index 1 as current; keying on
                // currentStep redoes the comparison when it changes.
                val isCurrent = remember(state.currentStep) {
                    index == state.currentStep - 1
                }

                // completedSteps counts from the left: a value of 2 colors indexes 0 and 1 with
                // the fill color.
                val stepColorState by animateColorAsState(
                    targetValue = if (index < state.completedSteps) fillColor else trackColor,
                    animationSpec = tween(
                        durationMillis = 150,
                        delayMillis = 300,
                        easing = BrandColors.Easing,
                    ),
                )

                // Animated as a plain Float of dp and turned back into dp below; non-current
                // markers shrink their dot to zero.
                val dotSize by animateFloatAsState(
                    targetValue = (if (isCurrent) AppDimens.currentStepDotSize else 0.dp).value,
                    animationSpec = tween(
                        durationMillis = 300,
                        delayMillis = 150,
                        easing = BrandColors.Easing,
                    ),
                )

                // Subtracting half of stepSize centers the marker box on stepPos instead of
                // starting it there.
                Box(
                    modifier = Modifier
                        .size(AppDimens.stepSize)
                        .offset(x = (stepPos - AppDimens.stepSize.value / 2).dp, y = 0.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Padding by the track height leaves a colored ring around the inner dot, and
                    // defaultMinSize keeps the circle visible when the dot is zero.
                    Box(
                        modifier = Modifier
                            .defaultMinSize(AppDimens.stepIndicatorMinSize, AppDimens.stepIndicatorMinSize)
                            .background(stepColorState, CircleShape)
                            .padding(height),
                        contentAlignment = Alignment.Center,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(dotSize.dp)
                                .background(stepColor, CircleShape),
                        )
                    }
                }
            }
        }
    }
}

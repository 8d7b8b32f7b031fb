/*
 * Draws a stepped progress bar in Compose. The fill is the current value as a fraction of the
 * largest step value, and a row beneath gives each step a label column coloured by whether the
 * current value has reached it.
 */
package app.presentation.progressbalance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.foundation.AppTheme
import dimens.AppDimens

/**
 * A bar filled up to the current value, over the highest step, with each step's points and prize
 * below it; the steps already reached are drawn in the positive colour.
 */
@Composable
fun progressBarWithStepIndicators(state: ProgressBarWithStepIndicatorsState) {
    // With no steps the maximum is 0, which the progress expression treats as an empty bar instead
    // of dividing by zero.
    val maxValue = state.steps.maxOfOrNull { it.value } ?: 0f
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
    ) {
        // Example: steps at 100, 250 and 500 with a current value of 300 give 300/500 = 0.6; a
        // current value of 600 gives 1.2, clamped to 1.
        LinearProgressIndicator(
            progress = if (maxValue > 0f) (state.currentValue / maxValue).coerceIn(0f, 1f) else 0f,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.validation.color,
            backgroundColor = AppTheme.colors.neutral.onExtraColor,
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            state.steps.forEach { step ->
                val reached = step.value <= state.currentValue
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = step.intValue.toString(),
                        color = if (reached) AppTheme.colors.validation.color else AppTheme.colors.neutral.onColor,
                        style = AppTheme.typography.labelSmall,
                    )
                    // The label and amount are joined with no separator, so any spacing must
                    // already be in prizeLabel.
                    Text(
                        text = step.prizeLabel + step.prizeAmount,
                        color = AppTheme.colors.neutral.onExtraColor,
                        style = AppTheme.typography.captionLarge,
                    )
                }
            }
        }
    }
}

/*
 * Turns accumulator steps into progress-bar data, where each step pairs a points threshold with a
 * prize text and the current value is checked against those thresholds.
 */
package app.presentation.progressbalance

import android.util.Range
import pt.bravitra.app.data.local.models.loyaltyCard.AccumulatorInfo

data class ProgressBarWithStepIndicatorsState(
    val steps: List<Step>,
    val currentValue: Float,
) {
    /**
     * The upper bound is the first step's value, or 0 when there are no steps. android.util.Range
     * rejects a lower bound above the upper one, so a negative first value would throw here.
     */
    val progressRange = Range(
        0f,
        steps.firstOrNull()?.value ?: 0f
    )

    // Last step whose threshold has already been reached.
    val currentStep = steps.lastOrNull { it.value <= currentValue }

    companion object {
        fun fromAccumulatorInfo(
            accumulatorInfo: AccumulatorInfo
        ): ProgressBarWithStepIndicatorsState {
            val steps = accumulatorInfo.steps.steps.map {
                ProgressBarWithStepIndicatorsState.Step(
                    value = it.points,
                    prize = it.reward
                )
            }
            return ProgressBarWithStepIndicatorsState(
                steps = steps,
                currentValue = accumulatorInfo.value,
            )
        }
    }

    data class Step(
        val value: Float,
        val prize: String,
    ) {
        /**
         * Splits prize by digits. "Reward 5 off" gives the label "Reward  off" and the amount "5",
         * and digits from separate places are joined, so "2 for 10" gives the amount "210".
         */
        val prizeLabel: String get() = prize.filterNot { it.isDigit() }
        val prizeAmount: String get() = prize.filter { it.isDigit() }
        /**
         * toInt truncates toward zero, so 99.9 becomes 99.
         */
        val intValue: Int get() = value.toInt()
    }
}

/*
 * Builds the banner state from an AccumulatorInfo. The fixed texts come from string resources, and
 * the balance text, its positive flag and the nested progress state all come from the same record.
 */
package app.presentation.progressbalance

import resources.ResourcesProvider
import pt.bravitra.app.data.local.models.loyaltyCard.AccumulatorInfo
import app.di2.StringRes

/**
 * hasPositiveValue is stored on its own because value is already a formatted string and cannot be
 * compared as a number.
 */
data class ProgressBalanceBannerState(
    val title: String,
    val subtitle: String,
    val value: String,
    val linkButtonText: String,
    val progressBarWithStepIndicatorsState: ProgressBarWithStepIndicatorsState,
    val hasPositiveValue: Boolean
) {
    companion object {
        fun fromAccumulatorInfo(
            accumulatorInfo: AccumulatorInfo,
            resourcesProvider: ResourcesProvider
        ): ProgressBalanceBannerState {
            val title =
                resourcesProvider.context().getString(StringRes.progressBalanceTitle)
            val subtitle =
                resourcesProvider.context().getString(StringRes.progressBalanceSubtitle)
            // The shown text is formatted from valueInt, whereas the nested progress state is
            // built from accumulatorInfo.value.
            val value = resourcesProvider.context().getString(
                StringRes.progressBalanceValue,
                accumulatorInfo.valueInt
            )

            // The check is strictly greater than zero, so a balance of 0 or below gives false and
            // the header shows it in the muted colour.
            val hasPositiveValue = accumulatorInfo.valueInt > 0
            val progressBarWithStepIndicatorsState =
                ProgressBarWithStepIndicatorsState.fromAccumulatorInfo(accumulatorInfo)
            val linkButtonText =
                resourcesProvider.context().getString(StringRes.progressBalanceLinkButton)

            return ProgressBalanceBannerState(
                title = title,
                subtitle = subtitle,
                value = value,
                linkButtonText = linkButtonText,
                progressBarWithStepIndicatorsState = progressBarWithStepIndicatorsState,
                hasPositiveValue = hasPositiveValue
            )
        }
    }
}

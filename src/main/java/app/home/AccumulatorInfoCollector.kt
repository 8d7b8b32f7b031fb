/*
 * Converts each AccumulatorInfo into a ProgressBalanceBannerState with the view model's resources
 * provider and passes it to the downstream collector.
 */
package app.home

import app.presentation.progressbalance.ProgressBalanceBannerState
import kotlinx.coroutines.flow.FlowCollector
import pt.bravitra.app.data.local.models.loyaltyCard.AccumulatorInfo

/**
 * Helper to map AccumulatorInfo to ProgressBalanceBannerState before emitting.
 */
class AccumulatorInfoCollector(
    private val downstream: FlowCollector<ProgressBalanceBannerState?>,
    private val viewModel: HomeViewModel
) : FlowCollector<AccumulatorInfo?> {
    override suspend fun emit(value: AccumulatorInfo?) {
        // A null value skips the conversion and reaches the downstream collector as null.
        downstream.emit(value?.let { ProgressBalanceBannerState.fromAccumulatorInfo(it, viewModel.resourcesProvider) })
    }
}

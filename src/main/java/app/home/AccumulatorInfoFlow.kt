/*
 * Wraps an upstream AccumulatorInfo flow so that collecting it yields ProgressBalanceBannerState
 * values, and each collection of this flow starts one collection of the upstream.
 */
package app.home

import app.presentation.progressbalance.ProgressBalanceBannerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pt.bravitra.app.data.local.models.loyaltyCard.AccumulatorInfo

/**
 * Flow that maps AccumulatorInfo to ProgressBalanceBannerState.
 */
class AccumulatorInfoFlow(
    private val upstream: Flow<AccumulatorInfo?>,
    private val viewModel: HomeViewModel
) : Flow<ProgressBalanceBannerState?> {
    override suspend fun collect(collector: FlowCollector<ProgressBalanceBannerState?>) {
        // A new AccumulatorInfoCollector is built for every collect call.
        upstream.collect(AccumulatorInfoCollector(collector, viewModel))
    }
}

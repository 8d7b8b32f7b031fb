/*
 * Combines the given flows with combineTransform and, once every flow has emitted, emits a
 * HomeTabViewState from HomeStateCombiner each time any flow emits.
 */
package app.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * Helper flow that combines multiple states into a HomeTabViewState.
 */
class HomeStateFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: HomeViewModel
) : Flow<HomeTabViewState> {
    override suspend fun collect(collector: FlowCollector<HomeTabViewState>) {
        // A new combiner is created for every snapshot.
        combineTransform<Any?, HomeTabViewState>(*flows) { values ->
            HomeStateCombiner(viewModel).combineStates(this, values)
        }.collect(collector)
    }
}

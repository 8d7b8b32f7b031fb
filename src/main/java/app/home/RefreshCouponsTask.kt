package app.home

import kotlinx.coroutines.CoroutineScope

/**
 * Helper call to refresh the savings accumulator steps.
 */
class RefreshCouponsTask(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends the caller until the accumulator steps refresh returns.
        viewModel.savingsManager.refreshAccumulatorSteps()
    }
}

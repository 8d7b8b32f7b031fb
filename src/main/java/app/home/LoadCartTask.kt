package app.home

import kotlinx.coroutines.CoroutineScope

/**
 * Helper call to trigger a loyalty cards refresh.
 */
class LoadCartTask(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the loyalty card refresh is triggered here.
        viewModel.loyaltyCardManager.updateLoyaltyCard()
    }
}

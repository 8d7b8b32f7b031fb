package app.home

import kotlinx.coroutines.CoroutineScope

/**
 * Helper call to refresh the stores.
 */
class LoadStoresTask(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends the caller until the stores refresh returns.
        viewModel.storeManager.loadStores()
    }
}

package app.home

import kotlinx.coroutines.CoroutineScope

/**
 * Helper call to fetch the coupons.
 */
class LoadOffersTask(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends the caller until the coupons fetch returns.
        viewModel.couponsManager.fetchCoupons()
    }
}

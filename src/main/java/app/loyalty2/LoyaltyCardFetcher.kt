package app.loyalty2

import app.navigation.screens.BaseViewModel
import app.session.LoyaltyRepository

internal class LoyaltyCardFetcher(private val loyaltyCardManager: LoyaltyRepository) : BaseViewModel() {

    /**
     * Passes the repository's refresh result through unchanged, typed only as Any?.
     */
    suspend fun fetchCards() : Any? {
       return loyaltyCardManager.refreshCardsList()
    }
}

/*
 * Exposes the loyalty repository's card-list refresh through a BaseViewModel subclass. Because
 * fetchCards suspends, callers must run it inside a coroutine.
 */
package app.loyalty2

import app.navigation.screens.BaseViewModel
import app.session.LoyaltyRepository
import core.result.Result
import pt.bravitra.app.data.remote.models.response.LoyaltyCard

internal class LoyaltyCardFetcher(private val loyaltyCardManager: LoyaltyRepository) : BaseViewModel() {

    /**
     * Passes the repository's refresh result through unchanged.
     */
    suspend fun fetchCards() : Result<LoyaltyCard> {
       return loyaltyCardManager.refreshCardsList()
    }
}

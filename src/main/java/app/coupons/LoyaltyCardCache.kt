package app.coupons

import api.LoyaltyCardService
import app.cache.LoyaltyCardKey
import pt.bravitra.app.data.remote.exceptions.CardNotFoundException
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import app.log.Logger
import data.cache.FlowCachedValue

class LoyaltyCardCache(
    private val service: LoyaltyCardService,
    localDataProvider: LoyaltyCardKey
) : FlowCachedValue<Unit, LoyaltyCard>(localDataProvider = localDataProvider) {

    companion object {
        // Durations in seconds (15 minutes, 50 years)
        private val REFRESH_FRESH_DURATION = 900L
        /**
         * 50 years (50 × 365 × 86,400 s), so a stored card effectively never goes stale.
         */
        private val REFRESH_STALE_DURATION = 1_576_800_000L
    }

    override val staleTime = REFRESH_FRESH_DURATION
    override val expiryTime = REFRESH_STALE_DURATION
    override val store = localDataProvider

    /**
     * Refresh runs only after the card's status call returns. If that call throws, no refresh
     * happens.
     */
    suspend fun loadLoyaltyCard() {
        service.getCardStatus()
        refresh()
    }

    // When the card is not found, refresh once and read again
    suspend fun fetchLoyaltyCard(input: Unit): LoyaltyCard {
        return try {
            // Only CardNotFoundException triggers one refresh and a second read.
            fetch(input)
        } catch (ex: CardNotFoundException) {
            Logger.logWarningThrowable(ex)
            refresh()
            // This second read is unguarded, so a repeated CardNotFoundException reaches the
            // caller.
            fetch(input)
        }
    }

    override val fromNetwork: suspend (Unit) -> LoyaltyCard get() {
       return {
            service.getCardStatus()
        }
    }
}

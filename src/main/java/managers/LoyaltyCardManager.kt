package managers

import app.session.LoyaltyRepository
import kotlinx.coroutines.flow.Flow
import pt.bravitra.app.data.remote.models.response.LoyaltyCard

/** The user's loyalty card, as the older view models ask for it. */
class LoyaltyCardManager(private val loyaltyRepository: LoyaltyRepository) {

    fun loyaltyCard(): Flow<LoyaltyCard?> = loyaltyRepository.cardsFlow()
}

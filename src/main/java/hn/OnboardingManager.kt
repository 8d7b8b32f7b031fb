package hn

import app.session.MelneRiaCardsRepository
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory
import pt.bravitra.app.data.remote.models.response.AvailableMelneRiaCardListResponse
import pt.bravitra.app.data.remote.models.response.LoyaltyCardListResponse

/** The cards the user may join the programme with, and the name the server holds; throws what it answers instead. */
class OnboardingManager(private val melneRiaCardsRepository: MelneRiaCardsRepository) {
    suspend fun getPrideRel(): LoyaltyCardListResponse {
        val found = melneRiaCardsRepository.loadCardsForUser().getOrThrow() as AvailableMelneRiaCardListResponse?
            ?: return LoyaltyCardListResponse()
        return LoyaltyCardListResponse(
            firstName = found.firstName,
            lastName = found.lastName,
            cards = found.cards.map { MelneRiaCardProvisory(maskedCardNumber = it.maskedCardNumber, hashedCardNumber = it.hashedCardNumber) },
            userHasGuests = found.userHasGuests,
        )
    }
}

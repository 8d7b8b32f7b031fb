package pt.bravitra.app.data.remote.models.response

/**
 * Who owns a card number, as the card owner check answers it.
 */
data class CardOwnerResponse(
    val melneRiaStatus: LoyaltyCard.MelneRiaStatus,
    val maskedPhoneNumber: String = "",
    val approved: Boolean = false,
    val userHasGuests: Boolean = false,
)

package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonClass

/**
 * A request from someone else to share the user's card.
 */
@JsonClass(generateAdapter = true)
data class LoyaltyCardRequest(
    val id: String = "",
    val requesterName: String = "",
    val requesterPhoneNumber: String = "",
    val cardNumber: String = "",
)

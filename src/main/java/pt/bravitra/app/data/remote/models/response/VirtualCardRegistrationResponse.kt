/*
 * The card that a virtual card registration returns; none of the three fields has a default, so
 * Moshi requires each one.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualCardRegistrationResponse(
    val cardNumber: String,
    val cardType: LoyaltyCard.Type,
    val melneRiaStatus: LoyaltyCard.MelneRiaStatus,
)

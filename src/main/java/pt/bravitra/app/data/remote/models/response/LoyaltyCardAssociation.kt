package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonClass

/**
 * A member associated with the user's card; pending until the owner answers.
 */
@JsonClass(generateAdapter = true)
data class LoyaltyCardAssociation(
    val id: String = "",
    val requesterName: String = "",
    val requesterPhoneNumber: String = "",
    val pending: Boolean = false,
)

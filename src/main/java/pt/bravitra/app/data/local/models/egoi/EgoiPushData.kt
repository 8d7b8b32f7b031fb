package pt.bravitra.app.data.local.models.egoi

import com.squareup.moshi.JsonClass

/**
 * actions holds the push actions as a JSON string.
 */
@JsonClass(generateAdapter = true)
data class EgoiPushData(
    val title: String = "",
    val body: String = "",
    val contactId: String = "",
    val messageHash: String = "",
    val deviceId: Int = 0,
    val actions: String = "",
)

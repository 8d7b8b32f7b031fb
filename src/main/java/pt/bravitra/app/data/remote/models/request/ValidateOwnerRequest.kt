/*
 * Holds a phone number and password for JSON, as properties number and pin, and is Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ValidateOwnerRequest(
    @Json(name = "phoneNumber") val number: String,
    @Json(name = "password") val pin: String
) : Parcelable

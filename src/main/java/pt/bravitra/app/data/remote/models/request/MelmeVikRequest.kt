/*
 * Request body with a phone number and an email, serializable to JSON and Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MelmeVikRequest(
    val phoneNumber: String,
    val email: String,
) : Parcelable

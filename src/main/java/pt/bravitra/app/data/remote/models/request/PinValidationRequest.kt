/*
 * Carries a PIN whose JSON name is password, not pin; it is also parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(
    generateAdapter = true
)
@Parcelize
data class PinValidationRequest(@Json(name = "password") val pin: String) : Parcelable

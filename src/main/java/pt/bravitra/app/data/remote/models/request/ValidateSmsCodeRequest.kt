/*
 * Holds a single code string, sent as the JSON key code, and is Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ValidateSmsCodeRequest(
    @Json(name = "code") val code: String
) : Parcelable

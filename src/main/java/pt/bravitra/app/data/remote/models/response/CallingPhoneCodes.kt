/*
 * Pairs a country ISO code with its phone calling code, parsed from JSON by Moshi.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CallingPhoneCodes(
    val isoCode: String,
    val countryCode: String
) : Parcelable

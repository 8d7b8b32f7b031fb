/*
 * Holds the list of calling phone codes read from the JSON key supportedCountries, and can be
 * written to a Parcel.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SupportedCountriesResponse(
    @Json(name = "supportedCountries")
    val countryCodeList: List<CallingPhoneCodes>
) : Parcelable

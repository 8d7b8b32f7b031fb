/*
 * Parcelable reward entry with a title, description and image URL, all required non-null strings
 * mapped to JSON keys of the same names.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GarriLiaAspiringReward(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "imageUrl") val imageUrl: String
):Parcelable

/*
 * Holds a latitude and longitude, each defaulting to 0.0, for parceling and JSON mapping.
 */
package pt.bravitra.app.data.local.models.stores

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Coordinates(
    val lat: Double = 0.0,
    val lng: Double = 0.0
) : Parcelable

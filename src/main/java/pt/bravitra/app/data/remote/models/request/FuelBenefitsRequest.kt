/*
 * Request body holding one pmCard string, serialized to JSON by Moshi and passable between Android
 * components as a Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FuelBenefitsRequest(
    val pmCard: String
) : Parcelable

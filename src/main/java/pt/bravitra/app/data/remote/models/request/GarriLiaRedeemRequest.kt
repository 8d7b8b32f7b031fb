/*
 * Request body whose stepId is sent to the server under the JSON name position.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GarriLiaRedeemRequest(
        @Json(name = "position")
        val stepId: Int
) : Parcelable

/*
 * Request body holding a segment code and a card id; the card id travels under the JSON key
 * ompdCard.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class JalneVelRedeemRequest(
    val segmentCode: String,
    @Json(name = "ompdCard")
    val ompdCardId: String,
):Parcelable

/*
 * Carries an optional take-away order and a message. Both have defaults, so either JSON key may be
 * absent.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder

@Parcelize
@JsonClass(generateAdapter = true)
data class TakeAwayOrderResponse(
    val order: TakeAwayOrder? = null,
    val message: String = "",
) : Parcelable

/*
 * Request body pairing a chosen store id with a card number, serializable to JSON and Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CouponsRequest(
    val chosenStoreId: Int,
    val ompdCardNumber: String
): Parcelable

/*
 * Page request for purchase history; pageSize defaults to 20 when the caller or the JSON omits it.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PurchaseHistoryParameters(
    val pageNumber: Int,
    val pageSize: Int = 20
) : Parcelable

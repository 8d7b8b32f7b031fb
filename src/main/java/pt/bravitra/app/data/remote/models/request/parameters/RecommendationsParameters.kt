/*
 * Recommendation request that defaults to page 1, page size 12 and no approved loyalty card. The
 * nullable ompdCard has no default and must always be passed.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RecommendationsParameters(
    val page: Int = 1,
    val pageSize: Int = 12,
    val userHasLoyaltyCardApproved: Boolean = false,
    val ompdCard: String?
) : Parcelable

/*
 * Request body pairing an id string with a hasApproved flag, sent as JSON and passable as a
 * Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LoyaltyCardInviteResponseRequest(
    val id: String,
    val hasApproved: Boolean
) : Parcelable

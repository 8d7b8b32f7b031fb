/*
 * Request body that replaces who a list is shared with, sending id as listId and users as
 * sharedWith.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.shoppinglist.FriendLight

@JsonClass(generateAdapter = true)
@Parcelize
data class SharedWithUpdateRequest(
    @Json(name = "listId")
    val id: String,
    @Json(name = "sharedWith")
    val users: List<FriendLight>,
): Parcelable

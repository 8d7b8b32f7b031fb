/*
 * Request body holding a single token string, serializable to JSON and Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DeleteAccountRequest(
    val token: String
): Parcelable

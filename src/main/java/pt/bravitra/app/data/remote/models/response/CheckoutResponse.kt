/*
 * Wraps a single URL parsed from JSON; a missing url field becomes an empty string.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CheckoutResponse(
    val url: String = ""
) : Parcelable

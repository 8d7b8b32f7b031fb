/*
 * Request body holding one phone number; PhoneRequestJsonAdapter converts it to and from JSON, and
 * it is parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(
    generateAdapter = true
)
@Parcelize
data class PhoneRequest(val phoneNumber: String) : Parcelable

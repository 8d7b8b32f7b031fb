/*
 * Holds one phone number; RecoveryPinRequestJsonAdapter converts it to and from JSON, and it is
 * parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(
    generateAdapter = true
)
@Parcelize
data class RecoveryPinRequest(val phoneNumber: String) : Parcelable

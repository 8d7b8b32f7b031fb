/*
 * Pairs a user id with a device token request as one value that Moshi can serialize and Android
 * can parcel.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.remote.models.request.DeviceTokenRequest

@Parcelize
@JsonClass(generateAdapter = true)
data class DevicePushRegistrationParameter(
    val userId: String,
    val deviceTokenRequest: DeviceTokenRequest
) : Parcelable

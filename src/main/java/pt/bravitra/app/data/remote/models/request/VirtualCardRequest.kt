/*
 * Carries a first name, a last name, an address object and a permissions object, each under a JSON
 * key of the same name, and is Parcelable so it can be placed in an Android Bundle.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.loyaltyCard.VirtualLoyaltyCardAddress
import pt.bravitra.app.data.local.models.loyaltyCard.VirtualLoyaltyCardPermissions

@JsonClass(generateAdapter = true)
@Parcelize
data class VirtualCardRequest(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "address") val address: VirtualLoyaltyCardAddress,
    @Json(name = "permissions") val permissions: VirtualLoyaltyCardPermissions
) : Parcelable

/*
 * Parcelable set of five Boolean switches, each mapped to the JSON key of the same name; every one
 * defaults to false, so a config built without arguments turns all of them off.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GarriLiaConfig(
    @Json(name = "gameEnabled") val gameEnabled: Boolean = false,
    @Json(name = "canRedeem") val canRedeem: Boolean = false,
    @Json(name = "canRegister") val canRegister: Boolean = false,
    @Json(name = "showTooltip") val showTooltip: Boolean = false,
    @Json(name = "showSnowglobeEffect") val showSnowglobeEffect: Boolean = false
):Parcelable

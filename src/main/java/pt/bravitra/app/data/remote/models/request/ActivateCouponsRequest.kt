package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ActivateCouponsRequest(
    val ids: List<String>,
    val chosenStoreId: Int,
    @Json(name = "ompdCard")
    val ompdCardNumber: String
) : Parcelable

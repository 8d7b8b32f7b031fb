/*
 * Request body holding one version string; Moshi serializes it and it is Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AcceptConsentsRequest(
    val version: String,
) : Parcelable

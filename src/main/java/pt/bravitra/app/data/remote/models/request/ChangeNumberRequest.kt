/*
 * Parcelable request body with number and code strings; Moshi generates its JSON adapter.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChangeNumberRequest(
    val number: String,
    val code: String
) : Parcelable

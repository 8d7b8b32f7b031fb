/*
 * Parcelable request body holding one card number, serialized by Moshi as cardNumber.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class CardOwnerRequest(
    val cardNumber: String,
) : Parcelable

/*
 * Holds a first and last name, a list of masked cards read from the "pmCards" JSON key, and a
 * guest flag, each with a default used when JSON omits it; the same fields are parcelled in a
 * fixed order.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardToRegister

@JsonClass(generateAdapter = true)
class AvailableMelneRiaCardListResponse(
    val firstName: String = "",
    val lastName: String = "",
    @Json(name = "pmCards") val cards: List<MelneRiaCardToRegister.WithMaskedCard> = emptyList(),
    val userHasGuests: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AvailableMelneRiaCardListResponse> {
            override fun createFromParcel(parcel: Parcel): AvailableMelneRiaCardListResponse {
                return AvailableMelneRiaCardListResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ArrayList<MelneRiaCardToRegister.WithMaskedCard>().apply {
                        // The count is read once when the range is built, then that many card
                        // records follow, matching the size written before them.
                        for (index in 0 until parcel.readInt()) {
                            add(MelneRiaCardToRegister.WithMaskedCard.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AvailableMelneRiaCardListResponse>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Order must mirror createFromParcel: two strings, card count, each card, then the flag as 1
     * or 0; two cards write 2 followed by two card records.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeInt(cards.size)
        for (item in cards) item.writeToParcel(out, flags)
        out.writeInt(if (userHasGuests) 1 else 0)
    }
}

/*
 * Holds a user's name, their loyalty cards and a guest flag, filled with defaults for any JSON key
 * that is missing, and carries them between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must stay in lockstep: both names, then a card count, then each
 * card, then the flag as an int.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory

@JsonClass(generateAdapter = true)
class LoyaltyCardListResponse(
    val firstName: String = "",
    val lastName: String = "",
    val cards: List<MelneRiaCardProvisory> = emptyList(),
    val userHasGuests: Boolean = false,
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<LoyaltyCardListResponse> {
        override fun createFromParcel(parcel: Parcel): LoyaltyCardListResponse {
            // The !! calls rely on writeToParcel always writing non-null strings, which holds
            // because both names are non-null properties.
            val firstName = parcel.readString()!!
            val lastName = parcel.readString()!!
            // The count written before the cards tells the reader how many card records follow,
            // and it also sets the list's initial capacity.
            val cardCount = parcel.readInt()
            val cards = ArrayList<MelneRiaCardProvisory>(cardCount)
            repeat(cardCount) {
                cards.add(MelneRiaCardProvisory.CREATOR.createFromParcel(parcel))
            }
            // The Boolean travels as 1 or 0, and any non-zero value reads back as true.
            val userHasGuests = parcel.readInt() != 0
            return LoyaltyCardListResponse(firstName, lastName, cards, userHasGuests)
        }

        override fun newArray(size: Int): Array<LoyaltyCardListResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // Writing the size first is what lets createFromParcel know where the card records end and
        // the flag begins.
        parcel.writeInt(cards.size)
        cards.forEach { card ->
            card.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (userHasGuests) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyCardListResponse> = ParcelCreator()
    }
}

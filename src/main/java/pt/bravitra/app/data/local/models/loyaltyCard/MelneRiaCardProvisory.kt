/*
 * Holds three card-number strings, each with an empty default, and gives them value equality over
 * all three fields. It also supports Android Parcel transfer, and the class is marked for Moshi
 * JSON parsing. writeToParcel and MelneRiaCardProvisoryCreator must keep the same field order:
 * maskedCardNumber, hashedCardNumber, cardNumber.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MelneRiaCardProvisory(
    val maskedCardNumber: String = "",
    val hashedCardNumber: String = "",
    val cardNumber: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelneRiaCardProvisory) return false
        if (maskedCardNumber != other.maskedCardNumber) return false
        if (hashedCardNumber != other.hashedCardNumber) return false
        if (cardNumber != other.cardNumber) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal objects produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = maskedCardNumber.hashCode()
        result = 31 * result + hashedCardNumber.hashCode()
        result = 31 * result + cardNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "MelneRiaCardProvisory(" +
                "maskedCardNumber=$maskedCardNumber, " +
                "hashedCardNumber=$hashedCardNumber, " +
                "cardNumber=$cardNumber)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(maskedCardNumber)
        out.writeString(hashedCardNumber)
        // Every field is non-null, so the readString()!! calls in the creator get a string
        // whenever this method wrote the parcel.
        out.writeString(cardNumber)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MelneRiaCardProvisory> = MelneRiaCardProvisoryCreator()
    }

    class MelneRiaCardProvisoryCreator : Parcelable.Creator<MelneRiaCardProvisory> {
        override fun createFromParcel(parcel: Parcel): MelneRiaCardProvisory {
            // The arguments are positional, so reordering these reads would silently swap field
            // values instead of failing.
            return MelneRiaCardProvisory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MelneRiaCardProvisory?> {
            return arrayOfNulls(size)
        }
    }
}

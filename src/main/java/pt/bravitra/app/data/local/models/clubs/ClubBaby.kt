/*
 * Registered baby that is parsed from JSON by a generated Moshi adapter and passed in parcels by
 * hand-written code. All four string fields are written and read in one order, so both methods
 * must change together.
 */
package pt.bravitra.app.data.local.models.clubs

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A baby registered in the baby club.
 */
@JsonClass(generateAdapter = true)
data class ClubBaby(
    val idCard: String = "",
    val birthdate: String = "",
    val idCardType: String = "",
    val name: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(idCard)
        out.writeString(birthdate)
        out.writeString(idCardType)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ClubBaby> {
        /**
         * The positional arguments follow declaration order; the !! fails only on a null that the
         * non-null properties cannot write.
         */
        override fun createFromParcel(parcel: Parcel) = ClubBaby(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<ClubBaby?> = arrayOfNulls(size)
    }
}

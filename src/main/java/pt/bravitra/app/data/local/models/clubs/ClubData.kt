/*
 * Holds an optional list of ClubBaby entries, a birthdate and two optional string lists, read from
 * JSON by ClubDataJsonAdapter and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order, and each ClubBaby is
 * written and read by its own parcel code.
 */
package pt.bravitra.app.data.local.models.clubs

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ClubData(
    val baby: List<ClubBaby>? = null,
    val birthdate: String? = null,
    val region: List<String>? = null,
    val wineType: List<String>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        val babies = baby
        // A leading 0/1 marks whether the baby list is present
        if (babies == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count tells createFromParcel how many ClubBaby records to read back.
            out.writeInt(babies.size)
            for (item in babies) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(birthdate)
        // writeStringList also encodes a null list, which createStringArrayList then returns as
        // null.
        out.writeStringList(region)
        out.writeStringList(wineType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClubData> = object : Parcelable.Creator<ClubData> {
            override fun createFromParcel(parcel: Parcel): ClubData {
                val babies: ArrayList<ClubBaby>?
                if (parcel.readInt() == 0) {
                    babies = null
                } else {
                    val size = parcel.readInt()
                    babies = ArrayList(size)
                    var i = 0
                    while (i != size) {
                        babies.add(ClubBaby.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                val birthdate = parcel.readString()
                val region = parcel.createStringArrayList()
                val wineType = parcel.createStringArrayList()
                return ClubData(babies, birthdate, region, wineType)
            }
            override fun newArray(size: Int): Array<ClubData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

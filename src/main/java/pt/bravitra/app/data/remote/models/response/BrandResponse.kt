/*
 * Holds a brand's id, own-brand flag, name and logo, each defaulting to empty or false, and
 * parcels them in declaration order with the flag as an int.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandResponse(
    val id: String = "",
    val ownBrand: Boolean = false,
    val name: String = "",
    val logo: String = ""
) : Parcelable {
    /**
     * An empty logo, the default when JSON omits it, counts as no logo.
     */
    fun hasLogo(): Boolean {
        return logo.isNotEmpty()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrandResponse> {

            override fun createFromParcel(parcel: Parcel) = BrandResponse(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<BrandResponse>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(if (ownBrand) 1 else 0)
        out.writeString(name)
        out.writeString(logo)
    }
}

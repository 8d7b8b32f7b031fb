/*
 * Holds a friend's id and a write flag; it can be sent through an Android Parcel, and @JsonClass
 * has Moshi use a JSON adapter for it. Two instances are equal only when both fields match, and
 * hashCode combines the same two fields.
 */
package pt.bravitra.app.data.local.models.shoppinglist

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FriendLight(
    val id: String,
    val canWrite: Boolean) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FriendLight> = FriendLightCreator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(if (canWrite) 1 else 0)
    }

    class FriendLightCreator : Parcelable.Creator<FriendLight> {
        override fun createFromParcel(source: Parcel): FriendLight {
            // Reads the fields in the same order writeToParcel wrote them: the string first, then
            // the int, where any nonzero value counts as true. A null id fails the !! check.
            return FriendLight(source.readString()!!, source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FriendLight?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendLight) return false

        return id == other.id &&
                canWrite == other.canWrite
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + if (canWrite) 1 else 0
        return result
    }

    override fun toString(): String {
        return "FriendLight(id=$id, canWrite=$canWrite)"
    }
}

/*
 * Holds one flag from a JSON response. Moshi reads it through its adapter, and it is passed
 * between Android components as a Parcelable.
 */
package pt.bravitra.app.data.remote.models.response.qualaVik

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameIsRegistered(val isRegistered: Boolean) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(
		out: Parcel,
		flags: Int,
	) {
		with(out) {
			// Stored as 1 or 0, and createFromParcel maps any nonzero int back to true.
			writeInt(if (isRegistered) 1 else 0)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<GameIsRegistered> {
			override fun createFromParcel(inParcel: Parcel) =
				GameIsRegistered(inParcel.readInt() != 0)

			override fun newArray(size: Int) = Array<GameIsRegistered?>(size) { null }
		}
	}
}

/*
 * Holds two feature flags from a JSON response, each false when its key is absent, and carries
 * them through Android Parcels.
 */
package pt.bravitra.app.data.remote.models.response.qualaVik

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QualaVikConfig(
	@Json(name = "isEnabled")
	val isEnabled: Boolean = false,

	@Json(name = "canRegister")
	val canRegister: Boolean = false,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(
		out: Parcel,
		flags: Int,
	) {
		with(out) {
			// isEnabled is written first and canRegister second, and createFromParcel reads them
			// in that order, so the two must change together.
			writeInt(if (isEnabled) 1 else 0)
			writeInt(if (canRegister) 1 else 0)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<QualaVikConfig> {
			override fun createFromParcel(inParcel: Parcel) =
				QualaVikConfig(inParcel.readInt() != 0,
					inParcel.readInt() != 0)

			override fun newArray(size: Int) = Array<QualaVikConfig?>(size) { null }
		}
	}
}

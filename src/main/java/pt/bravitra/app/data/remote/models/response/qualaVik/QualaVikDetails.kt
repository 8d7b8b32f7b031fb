/*
 * Models a response holding a list of Draw items, a TicketValue of amount and points, and a
 * howToWinDetails text, and each type can be read from JSON and passed through Parcels.
 * writeToParcel puts the draw count first, then each draw, then the ticket value and the text, and
 * the CREATOR reads them back in that same order.
 */
package pt.bravitra.app.data.remote.models.response.qualaVik

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ui.decoration.DateParser
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class QualaVikDetails(
	@Json(name = "draws")
	val draws: List<Draw>,
	@Json(name = "ticketValues")
	val ticketValues: TicketValue,
	@Json(name = "howToWinDetails")
	val howToWinDetails: String,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(
		out: Parcel,
		flags: Int,
	) {
		with(out) {
			writeInt(draws.size)
			for (draw in draws)
				draw.writeToParcel(out, flags)
			ticketValues.writeToParcel(out, flags)
			writeString(howToWinDetails)
		}
	}

	@JsonClass(generateAdapter = true)
	data class Draw(
		@Json(name = "date")
		val dateString: String,
		@Json(name = "hasOccurred")
		val hasOccurred: Boolean,
	) : Parcelable {
		/**
		 * Parsed once whenever a Draw is built, from JSON or from a Parcel, and kept out of equals
		 * and the Parcel. If parseDate returns null, the constructor throws NullPointerException.
		 */
		val date: LocalDate = DateParser.parseDate(dateString)!!
		override fun describeContents() = 0

		override fun writeToParcel(
			out: Parcel,
			flags: Int,
		) {
			with(out) {
				writeString(dateString)
				writeInt(if (hasOccurred) 1 else 0)
			}
		}

		companion object {
			@JvmField
			val CREATOR = object : Parcelable.Creator<Draw> {
				override fun createFromParcel(inParcel: Parcel) =
					Draw(inParcel.readString()!!, inParcel.readInt() != 0)

				override fun newArray(size: Int) = Array<Draw?>(size) { null }
			}
		}
	}

	@JsonClass(generateAdapter = true)
	data class TicketValue(
		@Json(name = "amount")
		val amount: Float,
		@Json(name = "points")
		val points: Int,
	) : Parcelable {
		override fun describeContents() = 0

		override fun writeToParcel(
			out: Parcel,
			flags: Int,
		) {
			with(out) {
				writeFloat(amount)
				writeInt(points)
			}
		}

		companion object {
			@JvmField
			val CREATOR = object : Parcelable.Creator<TicketValue> {
				override fun createFromParcel(inParcel: Parcel) =
					TicketValue(inParcel.readFloat(), inParcel.readInt())

				override fun newArray(size: Int) = Array<TicketValue?>(size) { null }
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<QualaVikDetails> {
			override fun createFromParcel(inParcel: Parcel) =
				QualaVikDetails(MutableList<Draw>(inParcel.readInt()) {
					Draw.CREATOR.createFromParcel(inParcel)
				}, TicketValue.CREATOR.createFromParcel(inParcel), inParcel.readString()!!)

			override fun newArray(size: Int) = Array<QualaVikDetails?>(size) { null }
		}
	}
}

/*
 * Holds a banner's text, game flag and segment. The expiry is kept as the raw string and only
 * parsed when it is needed.
 */
package pt.bravitra.app.data.remote.models.response.jalneVel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.ui.decoration.DateParser
import java.time.LocalDateTime
import java.time.format.DateTimeParseException
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class JalneVelBanner(
	val title: String,
	val buttonLabel: String?,
	val hasGame: Boolean,
	val segmentCode: String?,
	val expiryDateTimeString: String?,
) : Parcelable {
	/**
	 * Parsed once, on first access. A null string, or one that DateParser rejects with
	 * DateTimeParseException, yields null.
	 */
	val expiryDateTime: LocalDateTime? by lazy {
		try {
			expiryDateTimeString?.let { DateParser.parseDateTime(it) }
		} catch (e: DateTimeParseException) {
			null
		}
	}
}

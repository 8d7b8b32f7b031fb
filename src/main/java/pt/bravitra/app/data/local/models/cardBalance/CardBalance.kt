/*
 * Holds a card's available and expiring totals plus the raw expiry text, formats them for display
 * and writes them to and reads them from Android Parcels. Only the three constructor values are
 * written to a Parcel, and the date is rebuilt from the text on each construction.
 */
package pt.bravitra.app.data.local.models.cardBalance

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.ui.decoration.DateParser
import app.ui.decoration.normalizeDecimal

@JsonClass(generateAdapter = true)
data class CardBalance(
    val totalAvailable: Float = 0f,
    val totalExpiring: Float = 0f,
    val totalExpiringExpirationDateString: String? = null
) : Parcelable {

    /**
     * Declared in the class body, so it is left out of equals, copy and the parcel. A null string
     * gives a null date.
     */
    val expirationDate: LocalDateTime? = totalExpiringExpirationDateString?.let {
        DateParser.parseDateTime(
            it
        )
    }

    /**
     * Gives a day and abbreviated month text in the device locale, or an empty string when there
     * is no date.
     */
    fun formatExpirationDate(): String {
        return expirationDate?.format(
            DateTimeFormatter.ofPattern("dd/MMM", Locale.getDefault())
        ) ?: ""
    }

    fun formatTotalAvailable(): String {
        // Locale.FRANCE makes the decimal separator a comma, so 12.5f becomes "12,50" before
        // normalizeDecimal.
        return String.format(Locale.FRANCE, "%.2f", totalAvailable).normalizeDecimal()
    }

    fun formatTotalExpiring(): String {
        return String.format(Locale.FRANCE, "%.2f", totalExpiring).normalizeDecimal()
    }

    /**
     * The write order must match the read order in createFromParcel: two floats, then the nullable
     * string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(totalAvailable)
        parcel.writeFloat(totalExpiring)
        parcel.writeString(totalExpiringExpirationDateString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardBalance> {
        override fun createFromParcel(parcel: Parcel): CardBalance {
            return CardBalance(parcel.readFloat(), parcel.readFloat(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CardBalance?> {
            return arrayOfNulls(size)
        }
    }
}

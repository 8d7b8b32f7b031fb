/*
 * Maps ISO country codes to flag drawables and to country names displayed in Portuguese.
 */
package app.ui.decoration

import app.di2.Drawables
import java.util.Locale

object CountryNames {

    /**
     * Matching ignores case. Any code other than the seven listed falls back to Drawables.UNKNOWN.
     */
    fun getCountryResId(isoCode: String): Int =
        when (isoCode.uppercase(Locale.ROOT)) {
            "FR" -> Drawables.FR
            "CH" -> Drawables.CH
            "LU" -> Drawables.LU
            "DE" -> Drawables.DE
            "GB" -> Drawables.GB
            "ES" -> Drawables.ES
            "PT" -> Drawables.PT
            else -> Drawables.UNKNOWN // Default flag
        }

    fun getCountryName(isoCode: String): String {
        // Only the country part of this locale affects getDisplayCountry, so the language taken
        // from the default locale does not change the result.
        val locale = Locale(Locale.getDefault().isO3Language, isoCode)
        return locale.getDisplayCountry(Locale("PT")) // Display in Portuguese
    }

}

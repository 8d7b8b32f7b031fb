/*
 * Holds the display data for one radio row and builds it from a CallingPhoneCodes record.
 */
package app.ui.segments

import pt.bravitra.app.data.remote.models.response.CallingPhoneCodes
import app.ui.decoration.CountryNames

data class HorizontalIconTextTitleRadioButtonState(
    val id: String,
    val icon: Int? = null,
    val auxText: String? = null,
    val mainText: String,
) {

    companion object {
        /**
         * isoCode is the row id and also the key for both the icon resource and the country name
         * lookups; countryCode is shown as the auxiliary text.
         */
        fun fromCallingPhoneCodes(callingPhoneCodes: CallingPhoneCodes): HorizontalIconTextTitleRadioButtonState {
            return HorizontalIconTextTitleRadioButtonState(
                id = callingPhoneCodes.isoCode,
                icon = CountryNames.getCountryResId(callingPhoneCodes.isoCode),
                auxText = callingPhoneCodes.countryCode,
                mainText = CountryNames.getCountryName(callingPhoneCodes.isoCode),
            )
        }
    }

}

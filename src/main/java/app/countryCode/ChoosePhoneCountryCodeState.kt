/*
 * Builds the state for a calling-code picker: one radio row per response entry plus the id of the
 * chosen row, which stays mutable after creation.
 */
package app.countryCode

import app.ui.segments.HorizontalIconTextTitleRadioButtonState
import pt.bravitra.app.data.remote.models.response.CallingPhoneCodes

data class ChoosePhoneCountryCodeState(
    val list: List<HorizontalIconTextTitleRadioButtonState>,
    var selectedId: String?,
    ) {

    companion object {

        /**
         * Keeps the response order; a null or unmatched code leaves no row selected.
         */
        fun fromResponse(
            supportedCountriesResponse: List<CallingPhoneCodes>,
            selectedCode: String?
        ): ChoosePhoneCountryCodeState {
            return ChoosePhoneCountryCodeState(
                list = supportedCountriesResponse.map { HorizontalIconTextTitleRadioButtonState.fromCallingPhoneCodes(it) },
                selectedId = selectedCode
            )
        }
    }
}

/*
 * Turns the supported calling codes into a state flow and combines it with the selected ISO code
 * into a ChoosePhoneCountryCodeState, building both flows lazily on first read.
 */
package app.countryCode

import app.navigation.screens.BaseViewModel
import app.session.LoginSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import pt.bravitra.app.data.remote.models.response.CallingPhoneCodes

class CountryCodeViewModel(private val loginManager: LoginSession) : BaseViewModel() {

    /**
     * A null response becomes an empty list, which is also the initial value.
     */
    private val countryCodes = lazy {
        toStateFlow(loginManager.loadSupportedCountries().map { it?.countryCodeList.orEmpty() }, emptyList())
    }

    private val selectedCode = MutableStateFlow<String?>(null)

    /**
     * Recomputed whenever either the list or selectedCode changes.
     */
    private val filteredCountryCodes = lazy {
        combineToStateFlow(getCountryCodes(), selectedCode) { countryCodeResponse, search ->
            ChoosePhoneCountryCodeState.fromResponse(countryCodeResponse, search)
        }
    }

    private fun getCountryCodes() = countryCodes.value
    fun getFilteredCountryCodes() = filteredCountryCodes.value

    suspend fun selectCountry(country: CallingPhoneCodes) {
        selectedCode.emit(country.isoCode)
    }

    suspend fun setSelectedCode(code: String) {
        selectedCode.value = code
    }

    val selectedCountry: CallingPhoneCodes
        get() = getCountryCodes().value.first { it.isoCode == selectedCode.value }
}

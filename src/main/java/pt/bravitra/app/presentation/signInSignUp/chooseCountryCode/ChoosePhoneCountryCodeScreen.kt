/*
 * Shows a calling-code picker and passes the chosen code back to the screen just beneath it on the
 * navigator stack. On entry the view model is seeded with the passed code, and the list comes from
 * its filtered state flow. Tapping a different code stores it in the view model, hands it to the
 * previous screen and pops.
 */
package pt.bravitra.app.presentation.signInSignUp.chooseCountryCode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.countryCode.ChoosePhoneCountryCodeView
import app.countryCode.CountryCodeViewModel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.ui.decoration.getSecondToLastItem
import pt.bravitra.app.data.remote.models.response.CallingPhoneCodes
import pt.bravitra.app.presentation.base.BraviTraScreen

@Parcelize
data class ChoosePhoneCountryCodeScreen(
    val callingPhoneCodes: CallingPhoneCodes,
) : BraviTraScreen() {

    @Composable
    override fun Content() {
        val viewModel = getScreenModel<CountryCodeViewModel>()

        // Keyed on callingPhoneCodes, so the preselection runs again only when the argument
        // changes, not on every recomposition.
        LaunchedEffect(callingPhoneCodes) {
            viewModel.selectCountry(country = callingPhoneCodes)
        }

        val state = viewModel.getFilteredCountryCodes().collectAsState().value

        val navigator = LocalNavigator.currentOrThrow

        val scope = rememberCoroutineScope()

        // The screen below this one receives the selected country code.
        LaunchedEffect(Unit) {
            // Checking once on first composition makes a wrongly placed screen fail on open, not
            // at the cast after a tap.
            if (navigator.getSecondToLastItem() !is ChoosePhoneCountryCodeResultScreen) {
                throw IllegalStateException("${navigator.getSecondToLastItem()} must implement ChoosePhoneCountryCodeResultScreen")
            }
        }

        ChoosePhoneCountryCodeView(
            state = state,
            onBackAction = {
                navigator.pop()
            },
            onCountrySelected = { countryCode ->
                if (countryCode != callingPhoneCodes.isoCode) {
                    // Tapping the current isoCode does nothing. setSelectedCode must finish before
                    // selectedCountry is read, and pop comes last so the cast still sees the
                    // previous screen.
                    scope.launch {
                        viewModel.setSelectedCode(code = countryCode)
                        (navigator.getSecondToLastItem() as ChoosePhoneCountryCodeResultScreen)
                            .onCountryCodeSelected(viewModel.selectedCountry)
                        navigator.pop()
                    }
                }
            },
        )
    }
}

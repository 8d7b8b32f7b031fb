/*
 * Backs the change-number screen. It keeps the selected calling code, the typed digits inside a
 * PhoneNumberInput, a loading flag and an error message, and merges them into one
 * ChangeNumberNewNumberViewState stream. Keypad input reaches PhoneNumberInput through
 * checkPhoneNumber and clearPhoneNumber, and a chosen country arrives through updateCallingCode.
 * submitNewNumber asks AuthRepository whether the full number is available.
 */
package app.changenumber

import androidx.lifecycle.viewModelScope
import pt.bravitra.app.R
import app.inputbox.InputBoxState
import app.navigation.screens.BaseViewModel
import app.numpad.NumericKeypadState
import resources.ResourcesProvider
import app.session.AuthRepository
import app.sms.PhoneNumberInput
import app.ui.decoration.CountryNames
import app.ui.inputbox.InputBoxForPhoneNumberWithCountryCodeState
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pt.bravitra.app.data.remote.models.response.CallingPhoneCodes

class ChangeNumberViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val phoneManager: AuthRepository,
) : BaseViewModel() {
    /**
     * This starts with the hard-coded PT entry until updateCallingCode replaces it.
     * PhoneNumberInput sees only its countryCode, through mapState.
     */
    private val phoneCodesFlow by lazy {
        MutableStateFlow(
            CallingPhoneCodes(isoCode = "PT", countryCode = "+351"),
        )
    }

    /**
     * The lazy instance is created once and receives a derived country-code flow, so a new calling
     * code reaches it without re-creating the input.
     */
    private val numberRepository by lazy {
        PhoneNumberInput(
            scope = viewModelScope,
            countryCode = phoneCodesFlow.mapState { it.countryCode },
        )
    }

    private val loadingFlow = MutableStateFlow(false)
    private val errorFlow = MutableStateFlow<String?>(null)

    /**
     * This is built eagerly during construction, which forces the lazy numberRepository and
     * phoneCodesFlow into existence first.
     */
    private val confirmButtonState =
        numberRepository.validFlow
            .combineWith(loadingFlow) { isValid, isLoading ->
                when {
                    // Loading is checked first. For example, valid=true with loading=true gives
                    // Loading, valid=true with loading=false gives Enabled, and valid=false with
                    // loading=false gives Disabled.
                    isLoading -> NumericKeypadState.ConfirmButtonMode.Loading
                    isValid -> NumericKeypadState.ConfirmButtonMode.Enabled
                    else -> NumericKeypadState.ConfirmButtonMode.Disabled
                }
            }

    /**
     * buttonClickEnabled is false only in Loading mode. canDeleteDigits is false while the
     * formatted text is empty, for example before the first digit is typed.
     */
    val uiState: StateFlow<ChangeNumberNewNumberViewState> by lazy {
        combineFlows(
            phoneCodesFlow,
            numberRepository.formattedFlow,
            confirmButtonState,
            numberRepository.possibleFlow,
            errorFlow,
        ) { callingPhoneCodes, phoneNumberFormatted, confirmButtonState, inputMoreDigitsEnabled, errorMessage ->
            ChangeNumberNewNumberViewState(
                inputBoxForPhoneNumberWithCountryCodeState =
                    InputBoxForPhoneNumberWithCountryCodeState(
                        countryCodeIcon = CountryNames.getCountryResId(callingPhoneCodes.isoCode),
                        countryCodeText = callingPhoneCodes.countryCode,
                        phoneTextInputBox =
                            InputBoxState(
                                placeHolderText = resourcesProvider.getString(R.string.phone_number_placeholder),
                                text = phoneNumberFormatted,
                                mode = InputBoxState.Mode.DEFAULT,
                                withIndicator = true,
                                focused = true,
                            ),
                        buttonClickEnabled = confirmButtonState != NumericKeypadState.ConfirmButtonMode.Loading,
                    ),
                numericKeypadState =
                    NumericKeypadState(
                        canDeleteDigits = phoneNumberFormatted.isNotEmpty(),
                        canInputMoreDigits = inputMoreDigitsEnabled,
                        extraActionText = resourcesProvider.getString(R.string.keypad_extra_action),
                        confirmButtonMode = confirmButtonState,
                    ),
                errorMessage = errorMessage,
            )
        }
    }

    fun getPhoneNumber(): String {
        return numberRepository.fullNumber
    }

    fun getSelectedCallingCode(): CallingPhoneCodes {
        return phoneCodesFlow.value
    }

    /**
     * This only appends the given input to PhoneNumberInput. The confirm button state follows from
     * that object's flows.
     */
    suspend fun checkPhoneNumber(number: String) {
        numberRepository.appendInput(number)
    }

    /**
     * Returns true only on Result.Success. On failure it publishes a message and returns false,
     * which leaves any navigation to the caller.
     */
    suspend fun submitNewNumber(): Boolean {
        // Setting loading switches the confirm button to Loading, and clearing the error hides the
        // message from an earlier attempt.
        loadingFlow.emit(true)
        errorFlow.emit(null)

        val result = phoneManager.checkPhoneAvailable(getPhoneNumber())
        // The flag is reset before the result is inspected, so the button leaves Loading after
        // both success and failure.
        loadingFlow.emit(false)
        return when (result) {
            is Result.Success -> true
            is Result.Failure -> {
                // Uses the exception's message when one is present, and the generic string
                // resource otherwise.
                errorFlow.emit(
                    result.exception.message ?: resourcesProvider.getString(R.string.generic_error_message),
                )
                false
            }
        }
    }

    suspend fun clearPhoneNumber() {
        numberRepository.removeLeadingDigit()
    }

    /**
     * The new entry changes the input box's flag icon and code text, as well as the country code
     * that PhoneNumberInput sees.
     */
    suspend fun updateCallingCode(callingCodes: CallingPhoneCodes) {
        phoneCodesFlow.emit(callingCodes)
    }
}

/*
 * Holds the state for entering a previous phone number. The chosen calling code, the digits typed
 * through PhoneNumberInput, a loading flag and an error message are merged into one
 * ChangeNumberPreviousNumberViewState for the view. The confirm button mode comes from input
 * validity and the loading flag. confirmPhoneNumber sends the full number through AuthRepository,
 * then either emits a navigation event or exposes the error text.
 */
package changenumber.previousnumber

import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import pt.bravitra.app.data.remote.models.response.CallingPhoneCodes
import app.inputbox.InputBoxState
import app.numpad.NumericKeypadState
import resources.ResourcesProvider
import app.session.AuthRepository
import app.sms.PhoneNumberInput
import pt.bravitra.app.R
import app.ui.decoration.CountryNames
import app.ui.inputbox.InputBoxForPhoneNumberWithCountryCodeState
import core.result.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ChangeNumberPreviousNumberViewModel(
    resourcesProvider: ResourcesProvider,
    private val phoneManager: AuthRepository,
) : BaseViewModel() {

    /**
     * Starts at iso code "PT" with calling code "+351" until updateCallingPhoneCodes emits a new
     * pair. The input helper sees only the calling code, through a mapped flow.
     */
    private val phoneCodesState by lazy { MutableStateFlow(CallingPhoneCodes("PT", "+351")) }

    val callingPhoneCodes
        get() = phoneCodesState.value

    private val phoneNumberChanger by lazy {
        PhoneNumberInput(
            scope = viewModelScope,
            countryCode = mapToStateFlow(phoneCodesState) { it.countryCode },
        )
    }

    /**
     * A default MutableSharedFlow has no replay and no buffer, so an event emitted while nothing
     * is collecting is dropped. The screen must already be collecting before confirm succeeds.
     */
    val navigationEvents = MutableSharedFlow<Unit>()

    private val errorMessageState: MutableStateFlow<String?> = MutableStateFlow(null)

    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Loading takes precedence over validity. A valid number while a request runs gives Loading,
     * and only a valid number with no request running gives Enabled.
     */
    private val confirmButtonState: StateFlow<NumericKeypadState.ConfirmButtonMode> =
        combineButtonState(
            phoneNumberChanger.validFlow,
            loadingState,
        ) { valid, loading ->
             when {
                loading -> NumericKeypadState.ConfirmButtonMode.Loading
                valid -> NumericKeypadState.ConfirmButtonMode.Enabled
                else -> NumericKeypadState.ConfirmButtonMode.Disabled
            }
        }

    val viewState: StateFlow<ChangeNumberPreviousNumberViewState> by lazy {
        combineViewState(
            phoneCodesState,
            phoneNumberChanger.formattedFlow,
            confirmButtonState,
            phoneNumberChanger.possibleFlow,
            errorMessageState,
        ) { callingPhoneCodes, phoneNumberFormatted, confirmButtonState, inputMoreDigitsEnabled, errorMessage ->

            val countryCodeIcon = CountryNames.getCountryResId(callingPhoneCodes.isoCode)
            val countryCodeText = callingPhoneCodes.countryCode
            val placeHolder = resourcesProvider.context.getString(R.string.phone_number_placeholder)

            val phoneNumberInputText = InputBoxState(
                placeHolderText = placeHolder,
                text = phoneNumberFormatted,
                mode = InputBoxState.Mode.DEFAULT,
                withIndicator = true,
                focused = true,
            )

            // The country code button can be clicked in both the Enabled and Disabled modes. It is
            // blocked only while a request is loading.
            val phoneNumberState = InputBoxForPhoneNumberWithCountryCodeState(
                countryCodeIcon = countryCodeIcon,
                countryCodeText = countryCodeText,
                phoneTextInputBox = phoneNumberInputText,
                buttonClickEnabled = confirmButtonState != NumericKeypadState.ConfirmButtonMode.Loading,
            )
            // Backspace is offered only when there is formatted text, so with empty input it is
            // disabled.
            val deleteNumberEnabled = phoneNumberFormatted.isNotEmpty()

            val extraActionText = resourcesProvider.context.getString(R.string.numeric_keypad_extra_action)
            val numericKeypadState = NumericKeypadState(
                canDeleteDigits = deleteNumberEnabled,
                canInputMoreDigits = inputMoreDigitsEnabled,
                confirmButtonMode = confirmButtonState,
                extraActionText = extraActionText,
            )

            ChangeNumberPreviousNumberViewState(
                inputBoxForPhoneNumberWithCountryCodeState = phoneNumberState,
                numericKeypadState = numericKeypadState,
                errorMessage = errorMessage,
            )
        }
    }

    suspend fun submitPhoneNumber(phoneNumber: String) {
        phoneNumberChanger.appendInput(phoneNumber)
    }

    fun getFormattedPhoneNumber(): String {
        return phoneNumberChanger.fullNumber
    }

    suspend fun sendVerificationCode() {
        phoneNumberChanger.removeLeadingDigit()
    }

    suspend fun updateCallingPhoneCodes(phoneCodes: CallingPhoneCodes) {
        phoneCodesState.emit(phoneCodes)
    }

    /**
     * Loading is set and the old error is cleared before the request. Loading is then cleared
     * before branching, so the keypad leaves Loading on both outcomes. On failure, the error's
     * message becomes the shown text.
     */
    suspend fun confirmPhoneNumber() {
        loadingState.emit(true)
        errorMessageState.emit(null)

        val result = phoneManager.sendPhoneVerification(getFormattedPhoneNumber())

        loadingState.emit(false)

        when (result) {
            is Result.Success -> navigationEvents.emit(Unit)
            is Result.Failure -> errorMessageState.emit(result.error.message)
        }
    }
}

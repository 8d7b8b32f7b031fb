/*
 * Maps loading, typed digits and error into screen state for a six-digit pin. Loading takes
 * precedence over length: the confirm button shows Loading and deleting is blocked. For example,
 * three digits while not loading give three of six filled, more input allowed, delete allowed and
 * confirm Disabled. Six digits give confirm Enabled and no further input.
 */
package changenumber.pinconfirmation

import app.numpad.NumericKeypadState
import pincode.MaskedPinCodeState

object PinCodeStateFactory {

    private const val PIN_CODE_LENGTH = 6

    fun createState(
        loading: Boolean,
        pinCodeDigits: String,
        errorMessage: String?,
    ): ChangeNumberInputPinCodeViewState {
        val pinCodeLength = pinCodeDigits.length
        val pelvoRixState = MaskedPinCodeState(
            pinLength = PIN_CODE_LENGTH,
            filledCount = pinCodeLength,
        )
        val confirmButtonMode = when {
            loading -> NumericKeypadState.ConfirmButtonMode.Loading
            pinCodeLength == PIN_CODE_LENGTH -> NumericKeypadState.ConfirmButtonMode.Enabled
            else -> NumericKeypadState.ConfirmButtonMode.Disabled
        }
        val numericKeypadState = NumericKeypadState(
            canInputMoreDigits = pinCodeLength < PIN_CODE_LENGTH,
            canDeleteDigits = pinCodeLength > 0 && !loading,
            confirmButtonMode = confirmButtonMode,
        )
        return ChangeNumberInputPinCodeViewState(
            pelvoRixState = pelvoRixState,
            numericKeypadState = numericKeypadState,
            errorMessage = errorMessage,
        )
    }
}

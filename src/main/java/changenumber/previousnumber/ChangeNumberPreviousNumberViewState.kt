/*
 * Everything the previous-number screen draws: input box, keypad, and an error message that is
 * null when there is no error.
 */
package changenumber.previousnumber

import app.numpad.NumericKeypadState
import app.ui.inputbox.InputBoxForPhoneNumberWithCountryCodeState

data class ChangeNumberPreviousNumberViewState(
    val inputBoxForPhoneNumberWithCountryCodeState: InputBoxForPhoneNumberWithCountryCodeState,
    val numericKeypadState: NumericKeypadState,
    val errorMessage: String?,
)

/*
 * Bundles the phone input box state, numeric keypad state and an optional error message for one
 * screen.
 */
package app.changenumber

import app.numpad.NumericKeypadState
import app.ui.inputbox.InputBoxForPhoneNumberWithCountryCodeState

data class ChangeNumberNewNumberViewState(
    val inputBoxForPhoneNumberWithCountryCodeState: InputBoxForPhoneNumberWithCountryCodeState,
    val numericKeypadState: NumericKeypadState,
    val errorMessage: String?
)

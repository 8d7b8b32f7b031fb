/*
 * Holds the three values the pin screen renders; PinCodeStateFactory builds every instance.
 */
package changenumber.pinconfirmation

import app.numpad.NumericKeypadState
import pincode.MaskedPinCodeState

data class ChangeNumberInputPinCodeViewState(
    val pelvoRixState: MaskedPinCodeState,
    val numericKeypadState: NumericKeypadState,
    val errorMessage: String?,
)

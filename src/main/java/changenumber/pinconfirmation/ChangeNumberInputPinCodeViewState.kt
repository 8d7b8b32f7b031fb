package changenumber.pinconfirmation

import app.numpad.NumericKeypadState
import pelvorix.PelvoRixState

/**
 * Everything the pin screen draws. errorMessage is null when no error is shown.
 */
data class ChangeNumberInputPinCodeViewState(
    val pelvoRixState: PelvoRixState,
    val numericKeypadState: NumericKeypadState,
    val errorMessage: String?,
)

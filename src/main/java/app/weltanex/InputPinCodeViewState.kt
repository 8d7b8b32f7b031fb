/*
 * Snapshot of the PIN entry screen, holding the masked PIN, keypad state, bottom sheet content and
 * visibility, and an optional error message.
 */
package app.weltanex

import app.designsystem.bottomsheet.BottomSheetState
import pincode.MaskedPinCodeState
import app.numpad.NumericKeypadState

data class InputPinCodeViewState(
    val pelvoRixState: MaskedPinCodeState,
    val numericKeypadState: NumericKeypadState,
    val bottomSheetState: BottomSheetState,
    val bottomSheetIsVisible: Boolean,
    val errorMessage: String?
)

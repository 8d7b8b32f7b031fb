/*
 * Bundles every value LockView reads into one data class with read-only properties, so an update
 * replaces the whole instance, for example via copy.
 */
package app.presentation.lock

import app.designsystem.bottomsheet.BottomSheetState
import app.numpad.NumericKeypadState
import pincode.MaskedPinCodeState

data class LockViewState(
    val pelvoRixState: MaskedPinCodeState,
    val numericKeypadState: NumericKeypadState,
    val bottomSheetState: BottomSheetState,
    val bottomSheetIsVisible : Boolean,
    val errorMessage : String?,
)

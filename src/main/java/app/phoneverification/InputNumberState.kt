package app.phoneverification

import app.designsystem.bottomsheet.BottomSheetState
import app.numpad.NumericKeypadState
import app.ui.inputbox.InputBoxForPhoneNumberWithCountryCodeState

/** The phone number screen: the number typed, its keypad, the error, and the consent sheet while it shows. */
data class InputNumberState(
    val phoneNumberInputState: InputBoxForPhoneNumberWithCountryCodeState,
    val buttonState: NumericKeypadState,
    val error: String?,
    val loading: Boolean,
    val consentDialog: BottomSheetState?,
)

/*
 * Holds everything the access-code screen draws, rebuilt from code and error message.
 */
package accesscode

import pincode.MaskedPinCodeState

data class SignUpInputAccessCodeViewState(
    val accessCode: String,
    val pelvoRixState: MaskedPinCodeState,
    val isButtonEnable: Boolean,
    val errorMessage: String?,
)

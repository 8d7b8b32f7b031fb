/*
 * Builds the access-code screen state from the typed code and an optional error message, treating
 * the code as six digits long.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.validate

import accesscode.SignUpInputAccessCodeViewState
import pincode.MaskedPinCodeState

internal object AccessCodeStateFactory :
    (String, String?) -> SignUpInputAccessCodeViewState {

    override fun invoke(code: String, error: String?): SignUpInputAccessCodeViewState {
        // For example, the code "123" gives three filled slots and a disabled button. Only a code
        // of exactly six characters enables the button.
        return SignUpInputAccessCodeViewState(
            accessCode = code,
            pelvoRixState = MaskedPinCodeState(
                pinLength = 6,
                filledCount = code.length
            ),
            isButtonEnable = code.length == 6,
            errorMessage = error
        )
    }

}

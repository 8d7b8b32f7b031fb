package pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.validate

import app.signup.accesscode.SignUpValidateAccessCodeViewState
import mask.MaskedPinCodeState

internal object AccessCodeStateFactory :
    (String, String?) -> SignUpValidateAccessCodeViewState {

    override fun invoke(code: String, error: String?): SignUpValidateAccessCodeViewState {
        return SignUpValidateAccessCodeViewState(
            inputAccessCode = code,
            maskedValue = MaskedPinCodeState(
                codeSize = 6,
                typedCodeSize = code.length
            ),
            isConfirmButtonEnabled = code.length == 6,
            error = error
        )
    }

}

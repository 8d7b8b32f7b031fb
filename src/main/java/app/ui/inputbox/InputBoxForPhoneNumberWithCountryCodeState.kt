/*
 * Holds the phone-number field's state and turns its country code part into a plain InputBoxState.
 */
package app.ui.inputbox

import androidx.annotation.DrawableRes
import app.di2.Drawables
import app.inputbox.InputBoxState

data class InputBoxForPhoneNumberWithCountryCodeState(
    @DrawableRes val countryCodeIcon: Int,
    val countryCodeText: String,
    val phoneTextInputBox: InputBoxState,
    val buttonClickEnabled: Boolean
) {

    /**
     * Only the text and the left icon vary; the right icon and the DEFAULT mode are fixed.
     */
    fun buildCountryCodeInputBox(): InputBoxState {
        return InputBoxState(
            text = countryCodeText,
            leftIcon = countryCodeIcon,
            rightIcon = Drawables.countryCodeRightIcon,
            mode = InputBoxState.Mode.DEFAULT
        )
    }
}

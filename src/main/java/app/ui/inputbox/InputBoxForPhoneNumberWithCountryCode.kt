/*
 * Lays out a phone-number field as one row: a country code box with a minimum width, a spacer, and
 * a phone text box. The country code box is built from the shared state, and tapping it calls
 * onCountryCodeAction only while the state enables clicks.
 */
package app.ui.inputbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier

import app.inputbox.InputBox

import app.theme3.ThemeColor

import dimens.AppDimens

import androidx.compose.runtime.Composable

@Composable
fun InputBoxForPhoneNumberWithCountryCode(
    modifier: Modifier,
    state: InputBoxForPhoneNumberWithCountryCodeState,
    themeColor: ThemeColor,
    onCountryCodeAction: () -> Unit,
    ) {
    Row(
        modifier = modifier
    ) {
        // This box's state is rebuilt from the state object on each recomposition, so its text and
        // icon follow countryCodeText and countryCodeIcon.
        InputBox(
            modifier = Modifier
                .clickable(
                    enabled = state.buttonClickEnabled,
                    onClick = onCountryCodeAction
                ),
            state = state.buildCountryCodeInputBox(),
            themeColor = themeColor,
            minWidth = AppDimens.countryCodeInputBoxWidth,
        )

        Spacer(
            modifier = Modifier.width(AppDimens.inputBoxHorizontalSpacing)
        )

        // weight(1f) gives this box all the width left after the country code box and the spacer.
        InputBox(
            modifier = Modifier
                .weight(1f),
            state = state.phoneTextInputBox,
            themeColor = themeColor,
            fillWidth = true
        )
    }
}

/*
 * Wraps InputText in AppTheme with a new DefaultColorScheme and passes the modifier, state, focus
 * requester, value-change and filter callbacks straight through.
 */
package app.presentation.inputtext

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.designsystem.foundation.AppTheme
import app.theme3.DefaultColorScheme
import androidx.compose.foundation.text.KeyboardActions

@Composable
fun InvisibleInputText(
    modifier: Modifier = Modifier,
    state : InputTextState,
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit,
    filterFunction: (Char) -> Boolean,
    keyboardActions: KeyboardActions? = null
) {
    AppTheme(
        theme = DefaultColorScheme()
    ) {
        // A null keyboardActions argument falls back to KeyboardActions.Default, so InputText
        // always gets a non-null value.
        InputText(
            modifier = modifier,
            state = state,
            focusRequester = focusRequester,
            onValueChange = onValueChange,
            filterFunction = filterFunction,
            keyboardActions = keyboardActions ?: KeyboardActions.Default
        )
    }
}

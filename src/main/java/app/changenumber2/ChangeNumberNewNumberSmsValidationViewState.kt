/*
 * Immutable snapshot of the SMS validation screen, combining title, code box, keypad, error and
 * toolbar resend action.
 */
package app.changenumber2

import app.numpad.NumericKeypadState
import smscode.SmsCodeInputState

data class ChangeNumberNewNumberSmsValidationViewState(
    val title: String,
    val inputBoxSmsCodeState: SmsCodeInputState,
    val numericKeypadState: NumericKeypadState,
    val errorMessage: String?,

    val toolbarTextAction: String,
    val isToolbarActionEnabled: Boolean
)

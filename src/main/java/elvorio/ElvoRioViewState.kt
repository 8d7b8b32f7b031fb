/*
 * Immutable snapshot of what the SMS code screen renders, rebuilt by SmsCodeViewModel whenever any
 * of its combined flows emits.
 */
package elvorio

import app.numpad.NumericKeypadState
import smscode.SmsCodeInputState

data class ElvoRioViewState(
    val title: String,
    val inputBoxSmsCodeState: SmsCodeInputState,
    val numericKeypadState: NumericKeypadState,
    val errorMessage: String?,
    val toolbarTextAction: String,
    val isToolbarActionEnabled: Boolean
)

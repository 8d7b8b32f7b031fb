/*
 * Turns the typed code into input boxes, four in total for codes up to four characters.
 */
package smscode

import app.inputbox.InputBoxState

data class InputBoxSmsCodeState(
    val code: String,
    val isFocus: Boolean
) {

    val boxes: List<InputBoxState> = buildList {
        code.forEach {
            add(InputBoxState(text = it.toString()))
        }

        // For example, code "12" gives boxes "1", "2", one empty box carrying isFocus, then one
        // empty box.
        if (size != 4) {
            add(InputBoxState(focused = isFocus))
        }

        // Pad with empty boxes up to four
        while (size < 4) {
            add(InputBoxState())
        }
    }

}

/*
 * Immutable input box state: optional placeholder, text and icon resource ids, a display mode,
 * indicator and focus flags.
 */
package app.inputbox

data class InputBoxState(
    val placeHolderText: String? = null,
    val text: String? = null,
    val leftIcon: Int? = null,
    val rightIcon: Int? = null,
    val mode: Mode = Mode.DEFAULT,
    val withIndicator: Boolean = false,
    val focused: Boolean = false,
) {

    enum class Mode {
        DEFAULT,
        ERROR,
        SUCCESS,
    }
}

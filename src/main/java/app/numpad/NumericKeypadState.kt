package app.numpad

data class NumericKeypadState(

    /**
     * Enables or disables the digits at the keypad.
     */
    val canInputMoreDigits: Boolean = true,

    /**
     * Enables or disables the delete button of the keypad
     */
    val canDeleteDigits: Boolean = true,

    /**
     * The state of the confirm button.
     */
    val confirmButtonMode: ConfirmButtonMode = ConfirmButtonMode.Enabled,

    /**
     * The icon of the confirm button
     */
    val confirmButtonIcon: Int? = null,

    /**
     * The text of the extra action of the keypad.
     */
    val extraActionText: String? = null,

    val extraActionIsLoadings: Boolean = false
) {

    enum class ConfirmButtonMode {
        Disabled,
        Enabled,
        Loading
    }

    /**
     * Confirm is blocked while the extra action or confirm button is loading; here digit input
     * must also be enabled. Computed once per instance, since every field is a val.
     */
    val confirmableFromInput by lazy {
        !extraActionIsLoadings &&
            canInputMoreDigits &&
            confirmButtonMode != ConfirmButtonMode.Loading
    }

    /**
     * Same rule, but requires delete instead of input.
     */
    val confirmableFromDelete by lazy {
        !extraActionIsLoadings &&
            canDeleteDigits &&
            confirmButtonMode != ConfirmButtonMode.Loading
    }

    /**
     * Same rule, without the input or delete condition.
     */
    val confirmable by lazy {
        !extraActionIsLoadings &&
            confirmButtonMode != ConfirmButtonMode.Loading
    }
}

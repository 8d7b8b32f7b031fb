package dialogs

/** A dialog that asks the user to confirm. */
object ConfirmDialog {
    /** Hears the answer: true when confirmed. */
    interface Callback {
        fun onResult(confirmed: Boolean)
    }
}

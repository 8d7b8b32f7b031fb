package ok

import widgets.UiWidgets

/** A dialog that asks the user to confirm. */
object ConfirmationDialog {
    /** Hears the answer: true when the user confirmed. */
    interface DialogListener : UiWidgets.DialogCallback
}

package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A question with a confirm and a cancel button; [listener] hears which one closed it (a dismissal
 * counts as cancel).
 */
class ConfirmationDialog(
    private val context: Context,
    private val title: String,
    private val message: String,
    private val listener: Listener,
) {
    fun interface Listener : widgets.UiWidgets.DialogCallback {
        override fun onResult(confirmed: Boolean)
    }

    fun show() {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onResult(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onResult(false) }
            .setOnCancelListener { listener.onResult(false) }
            .show()
    }
}

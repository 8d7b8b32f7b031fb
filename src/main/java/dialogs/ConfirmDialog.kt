package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A question under [header] with a positive and a negative button; [callback] hears which one
 * closed it (isCancel for the negative one or a dismissal).
 */
class ConfirmDialog(
    private val header: String,
    private val message: String,
    private val positive: String,
    private val negative: String,
    private val callback: ConfirmCallback,
) {
    interface ConfirmCallback {
        fun onResult(isCancel: Boolean)
    }

    /** Hears the answer: true when confirmed. */
    interface Callback {
        fun onResult(confirmed: Boolean)
    }

    fun show(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(header)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> callback.onResult(false) }
            .setNegativeButton(negative) { _, _ -> callback.onResult(true) }
            .setOnCancelListener { callback.onResult(true) }
            .show()
    }
}

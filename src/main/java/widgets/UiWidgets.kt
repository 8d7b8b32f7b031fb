package widgets

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** The dialogs that screens show through their activity. */
class UiWidgets {

    /** Hears which button closed a dialog: true for the positive one. */
    fun interface DialogCallback {
        fun onResult(positive: Boolean)
    }

    /** A button whose text is null is left out. */
    fun showDialog(activity: Activity, title: String, message: String, positiveButton: String?, negativeButton: String?, callback: DialogCallback) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .apply { if (positiveButton != null) setPositiveButton(positiveButton) { _, _ -> callback.onResult(true) } }
            .apply { if (negativeButton != null) setNegativeButton(negativeButton) { _, _ -> callback.onResult(false) } }
            .show()
    }
}

package ok

import android.app.Activity
import widgets.UiWidgets

/** The dialogs the older screens show over themselves. */
object Dialogs {
    /** Asks [title]/[message] with OK and cancel; [listener] hears which one closed it. */
    fun showDialog(activity: Activity, title: String, message: String, listener: ConfirmationDialog.DialogListener) =
        UiWidgets().showDialog(activity, title, message, activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), listener)
}

package dialog

import android.app.Activity
import widgets.UiWidgets

/** Shows a message dialog over an activity, closed by its one button. */
object DialogHelper {

    fun showDialog(activity: Activity, title: String, message: String) =
        UiWidgets().showDialog(activity, title, message, activity.getString(android.R.string.ok), null) {}
}

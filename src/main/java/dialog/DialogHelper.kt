package dialog

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dialogs.ConfirmDialog
import events.Event
import widgets.UiWidgets

/**
 * Shows a message dialog over an activity, closed by its one button; and passes on the dialogs a
 * screen's view model asks for: each is an [Event] whose content is the dialog (an opt-in sheet, or
 * a [ConfirmDialog], which BaseActivity shows) for the screen showing to show once.
 */
object DialogHelper {

    fun showDialog(activity: Activity, title: String, message: String) =
        UiWidgets().showDialog(activity, title, message, activity.getString(android.R.string.ok), null) {}

    private class DialogEvent(private val dialog: Any) : Event() {
        override fun payload(): Pair<Any?, Any?> = Pair(dialog, null)
    }

    private val dialogEvents = MutableLiveData<Event>()

    fun getDialogEvents(): LiveData<Event> = dialogEvents

    fun showDialog(dialog: Any) {
        dialogEvents.value = DialogEvent(dialog)
    }

    fun showConfirmDialog(header: String, message: String, positive: String, negative: String, callback: ConfirmDialog.ConfirmCallback) =
        showDialog(ConfirmDialog(header, message, positive, negative, callback))
}

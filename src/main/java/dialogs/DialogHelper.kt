package dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import events.Event

/**
 * The dialogs the screen showing asks for: each is an [Event] whose content is the dialog (an
 * opt-in sheet, or a [ConfirmDialog], which BaseActivity shows) for that screen to show once.
 */
object DialogHelper {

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

package dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Dialogs asked for away from a screen: each request waits in [requests] until the open screen
 * that watches it shows it (and calls [shown]).
 */
object AlertDialogs {

    class Request(val title: String, val message: String, val listener: ConfirmDialog.Callback)

    private val requestData = MutableLiveData<Request?>(null)
    val requests: LiveData<Request?> = requestData

    fun showDialog(title: String, message: String, listener: ConfirmDialog.Callback) {
        requestData.value = Request(title, message, listener)
    }

    fun shown() {
        requestData.value = null
    }
}

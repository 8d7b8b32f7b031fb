package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

object DialogUtils {

    /** A message with its title, closed by its one button. */
    fun show(context: Context, title: String, message: String) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}

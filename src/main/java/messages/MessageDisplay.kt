package messages

import android.content.Context
import app.ui.decoration.ToastHelper

/** Shows a short message over whatever screen is open, as a toast of the application. */
object MessageDisplay {
    /** The application's context; the application sets it as it starts. */
    lateinit var context: Context

    fun showMessage(message: String) = ToastHelper(context).showOnMainThread(message)
}

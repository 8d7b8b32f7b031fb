/*
 * Shows short toasts from any thread by posting them to the main looper. Failure results show
 * their error message, or a Portuguese fallback when the message is null.
 */
package app.ui.decoration

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import core.result.Result

class ToastHelper(private val context: Context) {

    fun showErrorResult(resultError: Result.Failure) {
        val errorMessage = resultError.error.message ?: "Erro desconhecido"
        showOnMainThread(errorMessage)
    }

    fun showOnMainThread(message: String) {
            // Each call posts a separate task, so toasts appear in the order they were requested.
            Handler(Looper.getMainLooper()).post {
            showToast(message)
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT)
            .show()
    }

    fun logMessage(message: String) {
        // Currently does nothing
    }
}

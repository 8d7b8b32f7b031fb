/*
 * Opens the status activity carrying the flow data as an intent extra, and adapts a plain function
 * into a LiveData observer whose identity follows the wrapped function.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

import pt.bravitra.app.data.local.flows.MelmeVikFlowData

object MelmeVikStatusLauncher {
    fun launch(activity: AppCompatActivity, data: MelmeVikFlowData) {
        val intent = Intent(activity, MelmeVikStatusActivity::class.java)
        intent.putExtra("EXTRA_FOR_FLOW_DATA", data)
        // Forwarding the result makes any result this caller owed go to the status activity
        // instead.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        activity.startActivity(intent)
    }
}

// Lets a plain function be registered as a LiveData observer.
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(o: T) {
        function.invoke(o)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash both use only the wrapped function, so two wrappers of one function
        // are equal.
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

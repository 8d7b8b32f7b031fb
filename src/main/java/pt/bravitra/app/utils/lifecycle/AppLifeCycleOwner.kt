package pt.bravitra.app.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import checkpoint.AppLifeCycleCheckPoint
import timing.Timer

class AppLifeCycleOwner() : LifecycleEventObserver {

    // Receives true when the app goes to the background and false when it comes back.
    private val backgroundTimer: (Boolean) -> Unit = Timer(120000L) { isBackground: Boolean ->
        AppLifeCycleCheckPoint.invoke(isBackground)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_START and ON_STOP reach the timer, as foreground and background; create, resume,
        // pause and destroy events are ignored.
        when (event) {
            Lifecycle.Event.ON_START -> backgroundTimer.invoke(false)
            Lifecycle.Event.ON_STOP -> backgroundTimer.invoke(true)
            else -> Unit
        }
    }

    companion object
}

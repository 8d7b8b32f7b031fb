package app.session

import android.content.Context
import android.os.SystemClock

/** The app's use session: it starts when the first screen of the app starts, and lasts while the process does. */
object SessionTracker {
    /** When the session started (elapsed realtime, in milliseconds), or null before any screen started. */
    var startedAt: Long? = null
        private set

    fun start(context: Context) {
        if (startedAt == null) startedAt = SystemClock.elapsedRealtime()
    }
}

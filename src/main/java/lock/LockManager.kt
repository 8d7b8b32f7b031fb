package lock

import android.content.Context
import checkpoint.AppLifeCycleCheckPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The app lock. Once the app has stayed in the background long enough it locks: the lock mode is
 * the time it locked, and 0 again once the app has stayed in the foreground. Each change is an
 * event; the app shows the lock screen for a non-zero mode.
 */
object LockManager {
    private val modes = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    private var job: Job? = null

    @Volatile
    var lockMode = 0L
        private set

    val isLocked: Boolean get() = lockMode != 0L

    /** Follows the app's lifecycle checkpoints from now on; a second start does nothing. */
    fun start(context: Context) {
        if (job != null) return
        job = CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            AppLifeCycleCheckPoint.events.collect { isBackground ->
                lockMode = if (isBackground) System.currentTimeMillis() else 0L
                modes.emit(lockMode)
            }
        }
    }

    fun events(): Flow<Long> = modes
}

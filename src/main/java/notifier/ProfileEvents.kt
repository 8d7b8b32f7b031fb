package notifier

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Tells the screens that show the user's profile that a screen of its own changed it. */
object ProfileEvents {
    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val events: SharedFlow<Unit> = changes

    fun publish() {
        changes.tryEmit(Unit)
    }
}

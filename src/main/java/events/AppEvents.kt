package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Tells the app's screens that the user's data changed (a new chosen store), so they load it again. */
object AppEvents {
    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun changes(): SharedFlow<Unit> = changes

    suspend fun emit() {
        changes.emit(Unit)
    }
}

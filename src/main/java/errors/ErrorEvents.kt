package errors

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app-wide errors that the application handles itself (an expired session, a version that
 * must be updated): one at a time, until it is dismissed.
 */
object ErrorEvents {
    private val current = MutableStateFlow<Throwable?>(null)

    fun errors(): StateFlow<Throwable?> = current

    fun report(error: Throwable) {
        current.value = error
    }

    fun dismiss(error: Throwable?) {
        current.value = error
    }
}

package checkpoint

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The app's settled lifecycle: true once it has stayed in the background, false once in the foreground. */
object AppLifeCycleCheckPoint {
    private val checkPoints = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val events: SharedFlow<Boolean> get() = checkPoints

    operator fun invoke(isBackground: Boolean) {
        checkPoints.tryEmit(isBackground)
    }
}

package navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import pt.bravitra.app.presentation.base.navigations.Navigation

/** The app-wide navigations (from links), which the application opens as their screens. */
object NavigationEvents {
    private val destinations = MutableSharedFlow<List<Navigation>>(extraBufferCapacity = 1)

    fun navigations(): SharedFlow<List<Navigation>> = destinations

    suspend fun navigate(stack: List<Navigation>) {
        destinations.emit(stack)
    }
}

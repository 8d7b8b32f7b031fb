/*
 * Gives activities a shared stream of navigation events. navigateTo wraps a destination and its
 * payload into an event and emits it, and toStateFlow turns subclass flows into state scoped to
 * the view model.
 */
package app.navigation3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.NavigationDestination
import events.NavigationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

abstract class NavigationViewModel : ViewModel() {
    private val sharedEvents by lazy { MutableSharedFlow<NavigationEvent>() }
    val events: Flow<NavigationEvent> by lazy { sharedEvents }

    /**
     * The upstream runs only while observed and stops once the last subscriber leaves;
     * defaultValue is held until the first emission.
     */
    protected fun <T> Flow<T>.toStateFlow(defaultValue: T): StateFlow<T> {
        return this.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = defaultValue,
        )
    }

    /**
     * With no replay or buffer, emitting with no collector drops the event, and emitting with a
     * collector suspends until it takes the event.
     */
    suspend fun navigateTo(screen: NavigationDestination, data: Any = Unit) {
        sharedEvents.emit(NavigationEvent(screen, data))
    }
}

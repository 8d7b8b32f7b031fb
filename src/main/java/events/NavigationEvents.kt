package events

import androidx.lifecycle.MutableLiveData

/**
 * Where the user goes in the app, for the open screens that react to it: a [NavigationEvent] is
 * posted as a screen opens its destination, and each observer handles it once.
 */
object NavigationEvents {
    val navigationEvent = MutableLiveData<Event>()

    fun navigate(destination: NavigationDestination, args: Any? = null) {
        navigationEvent.postValue(NavigationEvent(destination, args))
    }
}

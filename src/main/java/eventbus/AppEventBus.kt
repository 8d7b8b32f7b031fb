package eventbus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import events.Event

/** Where the app's screens are told where to go next: each event is handled by one observer, once. */
object AppEventBus {
    private val navigation = MutableLiveData<Event>()

    val navigationEvents: LiveData<Event> get() = navigation

    fun navigation(): LiveData<Event> = navigation

    fun navigate(event: Event) = navigation.postValue(event)
}

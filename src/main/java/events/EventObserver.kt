package events

import androidx.lifecycle.Observer

/**
 * Observer that passes the unhandled content of an [Event] to a callback.
 */
class EventObserver(private val onEventUnhandledContent: (data: Pair<Any?, Any?>) -> Unit) : Observer<Event> {
    override fun onChanged(value: Event) {
        dispatchEvent(value)
    }

    private fun dispatchEvent(event: Event) {
        // Null content is skipped, so the callback never receives null.
        event.content?.apply { onEventUnhandledContent.invoke(this) }
    }
}

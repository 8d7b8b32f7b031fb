/*
 * Adapts a caller's Observer of T into an observer of PendingEvent. It forwards a value only while
 * the event still lists this observer as pending, and that delivery removes the observer from the
 * list.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal class ObserverWrapper<T>(
    private var owner: LifecycleOwner?,
    private val observer: Observer<in T>
) : Observer<PendingEvent<T>?> {

    override fun onChanged(value: PendingEvent<T>?) {
        dispatch(value)
    }

    fun getOwner(): LifecycleOwner? {
        return owner
    }

    fun getObserver(): Observer<in T> {
        return observer
    }

    fun dispatch(event: PendingEvent<T>?) {
        event?.takeValueFor(observer)?.let { observer.onChanged(it) }
    }
}

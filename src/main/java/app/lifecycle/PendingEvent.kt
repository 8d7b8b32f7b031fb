package app.lifecycle

import androidx.lifecycle.Observer

/**
 * A value together with the observers that have not received it yet.
 */
internal class PendingEvent<T>(
    observers: Collection<Observer<in T>>,
    private val value: T
) {

    /**
     * Copied, so later changes to the caller's observer set don't change who is pending.
     */
    private val observers = ArrayList(observers)

    // Returns the value only the first time it is asked for by a pending observer.
    fun takeValueFor(observer: Observer<in T>): T? {
        val index = observers.indexOfFirst { it == observer }

        return if (index != -1) {
            // Removed so a repeat dispatch to the same observer yields null.
            observers.removeAt(index)
            value
        } else {
            null
        }
    }

    fun getValue() = value
}

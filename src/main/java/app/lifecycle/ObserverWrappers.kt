/*
 * Single factory for ObserverWrapper instances; a null owner marks an observeForever registration.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal object ObserverWrappers {
    fun <T> createWrapper(owner: LifecycleOwner?, observer: Observer<in T>) =
        ObserverWrapper(owner, observer)
}

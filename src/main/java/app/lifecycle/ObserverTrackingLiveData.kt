/*
 * Delivers each value once to the observers present when it was set. setValue and postValue wrap
 * the value in a PendingEvent holding a snapshot of the registered observers. Each observer's
 * ObserverWrapper then takes the value out of that snapshot on dispatch. The observerWrappers map
 * links caller observers to their wrappers so that removal can reach the inner store.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands each value once to every observer that was registered when the value was set.
 */
class ObserverTrackingLiveData<T> : LiveData<T>() {
    private val liveData = StoreFactory.create<PendingEvent<T>>()
    private val observerWrappers: MutableMap<Observer<in T>, ObserverWrapper<T>> = ConcurrentHashMap()

    private fun observerKeys() = observerWrappers.keys

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T? {
        val event = liveData.value as PendingEvent<T>?
        return event?.getValue()
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrappers.createWrapper(owner, observer)
        observerWrappers[observer] = wrapper
        // Subscribing can redeliver the stored event, but a new observer is not in that event's
        // snapshot, so the old value is not replayed.
        liveData.observe(owner, wrapper)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The two-argument remove drops the entry only if it still maps to this
                    // wrapper, so a newer registration of the same observer survives.
                    observerWrappers.remove(observer, wrapper)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrappers.createWrapper(null, observer)
        observerWrappers[observer] = wrapper
        liveData.observeForever(wrapper)
    }

    public override fun setValue(value: T) {
        liveData.value = PendingEvent(observerKeys(), value)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = observerWrappers.remove(observer)
        if (wrapper != null) {
            liveData.removeObserver(wrapper)
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observerWrappers.values
            .filter { it.getOwner() == owner }
            .map { it.getObserver() }
            .forEach { observerWrappers.remove(it) }
        liveData.removeObservers(owner)
    }

    public override fun postValue(value: T) {
        // The snapshot is taken at post time, so observers added before the posted value lands do
        // not receive it.
        liveData.postValue(PendingEvent(observerKeys(), value))
    }
}

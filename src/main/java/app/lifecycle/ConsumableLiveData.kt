/*
 * Exposes one-time delivery through the standard LiveData API. It forwards every read, write,
 * observe and remove call to an inner ObserverTrackingLiveData, so a value reaches only the
 * observers registered before it was set, and reaches each of them once.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ConsumableLiveData<T> : LiveData<T>() {

    private val liveData = ObserverTrackingLiveData<T>()

    override fun getValue(): T? = liveData.value

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
    }

    override fun observeForever(observer: Observer<in T>) {
        liveData.observeForever(observer)
    }

    public override fun setValue(value: T) {
        liveData.setValue(value)
    }

    override fun removeObserver(observer: Observer<in T>) {
        liveData.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        liveData.removeObservers(owner)
    }

    public override fun postValue(value: T) {
        liveData.postValue(value)
    }
}

package qk

import androidx.lifecycle.Observer

/** Hands each value a LiveData takes to [onSuccess]; a null (no value yet) is skipped. */
class LiveDataObserver<T>(private val onSuccess: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        value?.let(onSuccess)
    }
}

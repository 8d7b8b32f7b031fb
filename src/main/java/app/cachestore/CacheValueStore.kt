/*
 * Holds one cached value in a state flow that starts as null. load and store read and emit it,
 * while checkCached first calls clear when the stored value reports itself expired for the given
 * parameter, then returns the live flow.
 */
package app.cachestore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import pt.bravitra.app.data.providers.base.CacheProvider
import pt.bravitra.app.data.providers.base.CacheValue

open class CacheValueStore : CacheProvider() {
    private val state: MutableStateFlow<CacheValue<*>?> = MutableStateFlow(null)

    override suspend fun load(): CacheValue<*>? = state.value

    override suspend fun store(value: CacheValue<*>?) = state.emit(value)

    /**
     * Each runBlocking blocks the calling thread until load or clear finishes.
     */
    fun checkCached(parameter: Any): StateFlow<CacheValue<*>?> {
        // Invalidates the cache when the stored value reports itself expired for this parameter
        if (runBlocking { load()?.isExpired(parameter) == true }) {
            runBlocking { clear() }
        }

        return state
    }

    fun hasValue(): Boolean = state.value != null

    fun updateValue(value: CacheValue<*>?) {
        state.value = value
    }
}

package data.cache

import app.cachestore.CacheValueStore
import app.log.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pt.bravitra.app.data.providers.base.CacheProvider
import pt.bravitra.app.data.providers.base.CacheValue

/**
 * Keeps the value of one source for a parameter: in memory, then in the persistent store, then
 * from the network. A value is fresh for staleTime seconds and usable for expiryTime seconds; a
 * stale value is fetched again, and is still handed out when that fetch fails until it expires.
 */
abstract class AgentBase<P, T> {
    open val name: String get() = javaClass.simpleName
    abstract val staleTime: Long
    abstract val expiryTime: Long
    abstract val fromNetwork: suspend (P) -> T
    abstract val memoryDataProvider: CacheValueStore
    abstract val store: CacheProvider?

    private val lock = Mutex()

    private fun key(parameter: P): Any = parameter ?: Unit

    /** The value kept for this parameter that has not expired: memory first, then the store. */
    private suspend fun cached(parameter: P): CacheValue<*>? {
        memoryDataProvider.load()?.takeUnless { it.isExpired(key(parameter)) }?.let { return it }
        return store?.load()?.takeUnless { it.isExpired(key(parameter)) }
            ?.also { memoryDataProvider.store(it) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadValue(parameter: P, force: Boolean = false): T = lock.withLock {
        val cached = cached(parameter)
        if (!force && cached != null && !cached.isStale(key(parameter))) return cached.value as T
        val value = try {
            fromNetwork(parameter)
        } catch (e: Throwable) {
            // The services' errors are Throwables (BaseException), not Exceptions.
            if (e is CancellationException || e is Error || force || cached == null) throw e
            Logger.tag(name).logWarningThrowable(e)
            return cached.value as T
        }
        save(parameter, value)
        value
    }

    /** Emits the value for the parameter, loading it first, then every change kept in memory. */
    @Suppress("UNCHECKED_CAST")
    fun loadFlow(parameter: P): Flow<T> = flow {
        try {
            loadValue(parameter)
        } catch (e: Throwable) {
            if (e is CancellationException || e is Error) throw e
            Logger.tag(name).logWarningThrowable(e)
        }
        emitAll(
            memoryDataProvider.checkCached(key(parameter))
                .filterNotNull()
                .filter { it.matchesParameter(key(parameter)) }
                .map { it.value as T }
        )
    }.distinctUntilChanged()

    /** Fetches from the network now and keeps the result; a failed fetch is thrown. */
    suspend fun refresh(parameter: P): T = loadValue(parameter, force = true)

    /** Marks what is kept as stale, so the next read fetches it again. */
    open suspend fun refresh() {
        memoryDataProvider.expireFreshness()
        store?.expireFreshness()
    }

    suspend fun invalidate() {
        memoryDataProvider.expire()
        store?.expire()
    }

    open suspend fun clear() {
        memoryDataProvider.clear()
        store?.clear()
    }

    suspend fun save(input: P, value: T, staleTime: Long = this.staleTime) {
        memoryDataProvider.put(key(input), value, staleTime, expiryTime)
        store?.put(key(input), value, staleTime, expiryTime)
    }
}

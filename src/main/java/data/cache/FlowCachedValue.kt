/*
 * A typed AgentBase exposes fetch and observe for a parameter, backed by an in-memory store and an
 * optional local repository that acts as its store. asFlow reuses the observe stream but drops
 * each emitted value. It emits in its place the memory store's expirationTimeMinus result for
 * expiryTime, read at that moment.
 */
package data.cache

import app.cache2.BaseCacheRepository
import app.cachestore.CacheValueStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pt.bravitra.app.data.providers.base.CacheProvider
import java.time.LocalDateTime

abstract class FlowCachedValue<P, T>(override val memoryDataProvider: CacheValueStore = CacheValueStore(),
                             localDataProvider: BaseCacheRepository? = null) : AgentBase<P, T>() {
  /**
   * Null by default, when no local repository is passed.
   */
  override val store: CacheProvider? = localDataProvider

  suspend fun fetch(input: P): T = loadValue(input)

  fun observe(input: P): Flow<T> = loadFlow(input)


  fun asFlow(parameters: P): Flow<LocalDateTime> {
    return MappedFlow(loadFlow(parameters), this)
  }

  private class MappedFlow<T>(
    private val upstream: Flow<T>,
    private val cachedValue: FlowCachedValue<*, T>
  ) : Flow<LocalDateTime> {
    override suspend fun collect(collector: FlowCollector<LocalDateTime>) {
      upstream.collect(MappedCollector(collector, cachedValue))
    }

    // Each upstream emission is replaced by the value currently held in memory.
    private class MappedCollector<T>(private val collector: FlowCollector<LocalDateTime>, private val cachedValue: FlowCachedValue<*, T>) : FlowCollector<T> {
      override suspend fun emit(value: T) {
        val emitValue = cachedValue.memoryDataProvider.expirationTimeMinus(cachedValue.expiryTime)
        collector.emit(emitValue)
      }
    }
  }
}

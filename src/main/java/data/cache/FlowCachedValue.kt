package data.cache

import app.cache2.BaseCacheRepository
import app.cachestore.CacheValueStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * By default each instance gets a fresh memory store and no persistent store.
 */
abstract class FlowCachedValue(override val memoryDataProvider: CacheValueStore = CacheValueStore(),
                             override val store: BaseCacheRepository? = null) : AgentBase() {


  /**
   * Upstream emissions only set the timing; the values passed on come from memory.
   */
  fun asFlow(parameters: Any): Flow<Any> {
    return MappedFlow(loadFlow(parameters), this)
  }

  private class MappedFlow(
    private val upstream: Flow<Any>,
    private val cachedValue: FlowCachedValue
  ) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
      // Every collect starts a separate upstream collection.
      upstream.collect(MappedCollector(collector, cachedValue))
    }

    // Each upstream emission is replaced by the value currently held in memory.
    private class MappedCollector(private val collector: FlowCollector<Any>, private val cachedValue: FlowCachedValue) : FlowCollector<Any> {
      override suspend fun emit(value: Any) {
        // Read at each emission, so collectors see memory as it is then, not when upstream
        // produced.
        val emitValue = cachedValue.memoryDataProvider.load(cachedValue.expiryTime)
        collector.emit(emitValue)
      }
    }
  }
}

/*
 * Defines the per-parameter cache entry that CacheGroup builds, and Factory is the only way to get
 * the private CachedValueImpl. Each implementation binds one parameter, so fetchValue and
 * fetchFlow take no argument and pass it on to loadValue and loadFlow from AgentBase.
 */
package data.cache

import app.cache2.DataStoreCache
import app.cache2.PreferenceCacheBase
import app.cachestore.CacheValueStore
import kotlinx.coroutines.flow.Flow

abstract class CachedValue(private val parameter: Any) : AgentBase<Any, Any?>() {

  abstract suspend fun fetchValue(): Any?
  abstract suspend fun fetchFlow(): Flow<Any?>

  companion object Factory {
    fun create(
      parameter: Any,
      staleTime: Long,
      expiryTime: Long,
      parentAgentName: String,
      index: Int,
      parent: DataStoreCache?,
      fromNetwork: suspend (Any) -> Any?
    ): CachedValue {
      return CachedValueImpl(staleTime, expiryTime, parentAgentName, index, parent, parameter, fromNetwork)
    }

    private class CachedValueImpl(
      override val staleTime: Long,
      override val expiryTime: Long,
      parentAgentName: String,
      index: Int,
      parent: DataStoreCache?,
      private val parameter: Any,
      override val fromNetwork: suspend (Any) -> Any?
    ) : CachedValue(parameter) {
      /**
       * Yields names like "SomeGroup[0]" from the group's simple class name and the entry's index.
       */
      override val name: String  = "${parentAgentName}[$index]"
      /**
       * Each entry gets its own in-memory store instance.
       */
      override val memoryDataProvider: CacheValueStore = CacheValueStore()
      /**
       * Without a parent there is no persistent store, so store stays null.
       */
      override val store: PreferenceCacheBase? = parent?.forKey(parameter)
      override suspend fun fetchValue(): Any? {
        return loadValue(parameter)
      }

      override suspend fun fetchFlow(): Flow<Any?> {
        return loadFlow(parameter)
      }
    }
  }

}

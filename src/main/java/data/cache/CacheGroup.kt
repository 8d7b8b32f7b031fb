/*
 * Keeps one CachedValue per request parameter, created lazily on first use and keyed by that
 * parameter. Every entry shares the group's stale and expiry times, its network loader and its
 * optional parent store. Reads and refreshes go through the entry.
 */
package data.cache

import app.cache2.DataStoreCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

abstract class CacheGroup<P>(private val parent: DataStoreCache?) {
  private val cache = mutableMapOf<Any, CachedValue>()
  abstract val staleTime: Long
  abstract val expiryTime: Long
  abstract val fromNetwork: suspend (P) -> Any

  /**
   * The index is the map size before insertion. Entries are therefore numbered 0, 1, 2 in creation
   * order under the group's class name.
   */
  private fun createEntry(o: Any): CachedValue {
    return CachedValue.Factory.create(
      o, staleTime, expiryTime,
      this::class.java.simpleName, cache.size, parent, fromNetwork as suspend (Any) -> Any?
    )
  }

  private fun getOrCreateEntry(o: Any): CachedValue {
    return cache.getOrPut(o, { createEntry(o) })
  }

  suspend fun refreshAll() {
    cache.values.forEach { it.refresh() }
    parent?.expireFreshness()
  }

  suspend fun refresh(o: Any) {
    val entry = getOrCreateEntry(o)
    entry.refresh(o)
  }

  suspend fun getValue(o: Any): Any {
    // A null result throws NullPointerException.
    return getOrCreateEntry(o).fetchValue()!!
  }

  suspend fun getFlow(o: Any): Flow<Any?> {
    return getOrCreateEntry(o).fetchFlow().distinctUntilChanged()
  }

  fun getValues(): List<CachedValue> {
    return cache.values.toList()
  }

}

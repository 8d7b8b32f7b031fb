/*
 * Keeps many cache entries of one value type in a single DataStore file, as a map from a string
 * derived from a request parameter to a CacheValue. The whole-store operations inherited from
 * PreferenceCacheBase act on every entry at once. getEntry, putValue and their siblings act on one
 * entry, and forKey wraps those per-entry methods as a separate cache object. Every change goes
 * through updateData, which replaces the stored map with a rebuilt copy.
 */
package app.cache2

import androidx.datastore.core.DataStoreFactory
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.first
import pt.bravitra.app.data.providers.base.CacheValue
import pt.bravitra.app.data.providers.local.base.KeyShouldNotBeUsedHereException
import java.lang.reflect.Type

abstract class DataStoreCache : PreferenceCacheBase() {
    abstract val type: Type

    final override val valueType: Type get() = mapType

    /**
     * The store is created on first access, so key must be readable by then. The file producer
     * must be injected before DataStore first reads or writes, because that is when the file is
     * produced.
     */
    private val store by lazy {
            DataStoreFactory.create(
                serializer = CacheSerializers.createSerializer(valueType, key),
                produceFile = fileProvider
            )
    }

    /**
     * Wraps the subclass's type as Map<String, CacheValue<type>>, so the serializer decodes whole
     * entries.
     */
    private val mapType by lazy {
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(
                CacheValue::class.java, type
            )
        )
    }

    override suspend fun clear() {
        store.updateData { mapOf() }
    }

    override suspend fun load(): CacheValue<*>? {
        // Returns the whole map as the value of one CacheValue, with "" as its first argument.
        return CacheValue("", store.data.first())
    }

    override suspend fun expire() {
        store.updateData {
            // Null entries stay null. Every other entry keeps its data and has expirationDateEpoch
            // set to 0.
            it.mapValues { item -> item.value?.copy(expirationDateEpoch = 0) }.toMap()
        }
    }

    override suspend fun expireFreshness() {
        store.updateData {
            it.mapValues { item -> item.value?.copy(freshnessExpirationDateEpoch = 0) }.toMap()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun store(value: CacheValue<*>?) {
        store.updateData {
            // Replaces the whole map. A null CacheValue or a null inner value empties the store.
            value?.value as Map<String, CacheValue<*>?>? ?: emptyMap()
        }
    }

    /**
     * Unit maps to the fixed string "Unit". Any other parameter maps to its hashCode as text, so
     * the Int 42 gives "42", and two parameters with equal hash codes share one entry.
     */
    private fun hashKey(parameter: Any) = (when (parameter) {
                                                is Unit -> "Unit"
                                                else -> parameter.hashCode().toString()
    })

    suspend fun getEntry(parameter: Any): CacheValue<*>? {
        return store.data.first()[hashKey(parameter)]
    }

    suspend fun keepEntry(parameter: Any) {
        store.updateData {
            val keyHash = hashKey(parameter)
            val value = it[keyHash]
            it.toMutableMap().apply {
                set(keyHash, value?.copy(
                    expirationDateEpoch = 0
                ))
            }.toMap()
        }
    }

    suspend fun touchEntry(parameter: Any) {
        store.updateData {
            val keyHash = hashKey(parameter)
            val value = it[keyHash]
            it.toMutableMap().apply {
                set(keyHash, value?.copy(
                    freshnessExpirationDateEpoch = 0
                ))
            }.toMap()
        }
    }

    suspend fun putValue(parameter: Any, value: CacheValue<*>?) {
        store.updateData {
            it.toMutableMap().apply {
                set(hashKey(parameter), value)
            }.toMap()
        }
    }

    suspend fun removeValue(parameter: Any) {
        store.updateData {
            // Leaves the key mapped to null rather than deleting it, so getEntry returns null for
            // it afterwards.
            it.toMutableMap().apply {
                set(hashKey(parameter), null)
            }
        }
    }

    // Cache view over the single entry of this store that belongs to the parameter
    fun forKey(parameter: Any): PreferenceCacheBase {
        return object : PreferenceCacheBase() {
            override val key: String
                get() = throw KeyShouldNotBeUsedHereException()

            override val valueType: Type
                get() = throw AbstractMethodError()

            private val type = this@DataStoreCache.type

            override suspend fun load(): CacheValue<*>? {
                return getEntry(parameter)
            }

            override suspend fun expire() {
                keepEntry(parameter)
            }

            override suspend fun expireFreshness() {
                touchEntry(parameter)
            }

            override suspend fun store(value: CacheValue<*>?) {
                putValue(parameter, value)
            }

            override suspend fun clear() {
                removeValue(parameter)
            }

        }
    }



}

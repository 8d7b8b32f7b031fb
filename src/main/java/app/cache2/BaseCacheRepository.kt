package app.cache2

import app.log.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import pt.bravitra.app.data.providers.base.CacheValue

/**
 * One cached value kept in SharedPreferences under key, as the JSON of a CacheValue of valueType.
 * A disabled cache reads nothing and writes nothing.
 */
abstract class BaseCacheRepository : PreferenceCacheBase() {

    private val adapter: JsonAdapter<CacheValue<*>> by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(Types.newParameterizedType(CacheValue::class.java, valueType))
    }

    override suspend fun load(): CacheValue<*>? {
        if (!isEnabled) return null
        val json = prefs.getString(key, null) ?: return null
        // A value that no longer reads as valueType counts as none.
        return try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            Logger.logWarningThrowable(e)
            null
        }
    }

    override suspend fun store(value: CacheValue<*>?) {
        if (!isEnabled) return
        val editor = prefs.edit()
        if (value == null) editor.remove(key) else editor.putString(key, adapter.toJson(value))
        editor.apply()
    }
}

package app.binding

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.reflect.KClass

/**
 * Base class for any API providing getters for Firebase Remote Config values.
 */
abstract class BaseConfigApi {

    /**
     * Must be assigned before any getter runs, or the lateinit access throws.
     */
    protected lateinit var remoteConfigConnector: RemoteConfigConnector

    /**
     * Created once on first use, with KotlinJsonAdapterFactory registered for the Kotlin types.
     */
    val moshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    private fun <T : Any> getNotPrimitiveKlass(key: String, type: Class<T>): T {
        val jsonAdapter: JsonAdapter<T> = moshi.adapter(type)
        // The value is read as a JSON string and parsed by the Moshi adapter for type.
        return jsonAdapter.fromJson(getConfigValue(key, String::class)) as T
    }

    /**
     * Returns the [T] representation of a Remote Config value for a given [key].
     * For example, this value can be a JSON string that can be easily parsed.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Any> getConfigValue(key: String, type: KClass<T>): T {
        // Boolean, String, Int and Long are read directly from Remote Config. Any other class is
        // parsed from the string value as JSON.
        return when (type) {
            Boolean::class -> remoteConfigConnector.firebaseRemoteConfig.getBoolean(key) as T
            String::class -> remoteConfigConnector.firebaseRemoteConfig.getString(key) as T
            // Remote Config has no int getter, so the long is narrowed with toInt.
            Int::class -> remoteConfigConnector.firebaseRemoteConfig.getLong(key).toInt() as T
            Long::class -> remoteConfigConnector.firebaseRemoteConfig.getLong(key) as T
            else -> getNotPrimitiveKlass(key, type.java)
        }
    }

    /**
     * Returns a [List] of the given configuration type from Firebase Remote Config.
     * @param key a String representing the "name" of the configuration. Similar to any key-based storage.
     * @param listType the type of object in the List.
     */
    protected fun <T : Any> getConfigList(key: String, listType: KClass<T>): List<T> {
        // List::class alone loses the element type to erasure. This builds List<T> so Moshi can
        // parse a JSON array into elements of T.
        val type = Types.newParameterizedType(List::class.java, listType.javaObjectType)
        val listAdapter = moshi.adapter<List<T>>(type)
        return listAdapter.fromJson(getConfigValue(key, String::class)) as List<T>
    }
}

package prefs

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.reflect.KClass

/** Reads typed values out of SharedPreferences; a missing key gives the default. */
object PrefsReader {

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> readOf(preferences: SharedPreferences, key: String, type: KClass<T>, defaultValue: T): T =
        when (type) {
            Boolean::class -> preferences.getBoolean(key, defaultValue as Boolean) as T
            String::class -> (preferences.getString(key, null) ?: defaultValue) as T
            Int::class -> preferences.getInt(key, defaultValue as Int) as T
            Long::class -> preferences.getLong(key, defaultValue as Long) as T
            else -> read(preferences, key, type.java, defaultValue)
        }

    /** Values of other types are kept as JSON text. */
    fun <T> read(preferences: SharedPreferences, key: String, type: Type, defaultValue: T): T {
        val json = preferences.getString(key, null) ?: return defaultValue
        return Moshi.Builder().build().adapter<T>(type).fromJson(json) ?: defaultValue
    }
}

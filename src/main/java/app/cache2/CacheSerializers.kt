/*
 * Turns the whole cache map of one DataStore file into JSON text and back with a Moshi adapter
 * built for the given type. createSerializer returns a DataStore Serializer whose reads fall back
 * to an empty map on any failure, so a corrupt or mismatched file reads as an empty cache.
 */
package app.cache2

import androidx.datastore.core.Serializer
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.log.Logger
import pt.bravitra.app.data.providers.base.CacheValue
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type

object CacheSerializers {

    fun createSerializer(type: Type, key: String): Serializer<Map<String, CacheValue<*>?>> =
        buildSerializer(type, key)

    private fun buildSerializer(type: Type, key: String): Serializer<Map<String, CacheValue<*>?>> {

        // The adapter is built once per serializer and reused by every read and write. The type
        // must describe the full map, for example Map<String, CacheValue<T>>.
        val adapter = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter<Map<String, CacheValue<*>?>>(type)

        return object : Serializer<Map<String, CacheValue<*>?>> {

            override val defaultValue = emptyMap<String, CacheValue<*>?>()

            override suspend fun readFrom(input: InputStream): Map<String, CacheValue<*>?> {
                return try {
                    val value = input.readBytes().decodeToString()
                    return try {
                        // If the file holds the JSON literal null, fromJson returns null and the
                        // !! throws. The outer catch handles that exception and returns the empty
                        // map.
                        adapter.fromJson(value)!!
                    } catch (e: JsonDataException) {
                        Logger.logWarning("> getObject, Object stored with Key $key not able to instance to $type")
                        defaultValue
                    }
                } catch(e: Exception) {
                    Logger.logErrorThrowable(e)
                    defaultValue
                }
            }

            override suspend fun writeTo(
                t: Map<String, CacheValue<*>?>,
                output: OutputStream
            ) {
                val string = adapter.toJson(t)
                Logger.logInfo("> putObject, storing $string with key $key")
                output.write(string.encodeToByteArray())
            }
        }
    }

}

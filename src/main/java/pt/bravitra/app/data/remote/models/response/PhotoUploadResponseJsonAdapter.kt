/*
 * Reads and writes PhotoUploadResponse as a JSON object with a single url key, using Moshi's
 * String adapter for the value. Unknown keys are skipped. When url is absent, the Kotlin
 * default-arguments constructor supplies its default; that constructor is found by reflection once
 * and cached in constructorRef.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PhotoUploadResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PhotoUploadResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<PhotoUploadResponse>? = null

  override fun fromJson(reader: JsonReader): PhotoUploadResponse {
    var url: String? = null
    // Only bit 0 is used, and reading url clears it. After the loop the mask is 0xfffffffe if url
    // was present and -1 if it was not.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for url throws instead of using the default.
          url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties present: call the primary constructor, otherwise let defaults fill the gaps
    if (mask == 0xfffffffe.toInt()) {
      return PhotoUploadResponse(
        url = url as String
      )
    } else {
      // Reached only when url is missing. Mask -1 leaves bit 0 set, so the constructor applies
      // url's declared default.
      val localConstructor: Constructor<PhotoUploadResponse> = this.constructorRef ?:
          PhotoUploadResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(url, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, response: PhotoUploadResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, response.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PhotoUploadResponse").append(')') }
}

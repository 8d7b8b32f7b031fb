/*
 * Converts FormFieldOption to and from a JSON object with "key" and "value" members, handing each
 * string to Moshi's String adapter. fromJson records which members appeared in a bitmask. It then
 * calls either the ordinary constructor or a defaults-applying constructor that is fetched by
 * reflection and cached in constructorRef.
 */
package pt.bravitra.app.data.local.models.clubs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormFieldOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormFieldOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  @Volatile
  private var constructorRef: Constructor<FormFieldOption>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "FormFieldOption" + ")"
  }

  fun writeOption(writer: JsonWriter, value_: FormFieldOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toJson(writer: JsonWriter, value: FormFieldOption?) {
    writeOption(writer, value)

  }

  override fun fromJson(reader: JsonReader): FormFieldOption {
    var key: String? = null
    var value_: String? = null
    // Each property read clears its bit; bits left set select the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the default value.
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("value__", "value", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown members are skipped, so extra fields in the payload don't stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // This branch needs both bits cleared, meaning both members were present. For example, JSON
    // with only "key" leaves mask0 = -1 and ~1, which is not ~3, so the else branch runs and value
    // takes its declared default.
    return if (mask0 == 3.inv()) {
      FormFieldOption(key as String, value_ as String)
    } else {
      val localConstructorRef = this.constructorRef
          ?: FormFieldOption::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}

      // The trailing null fills the marker parameter, and mask0 tells the constructor which
      // arguments to replace with defaults.
      localConstructorRef.newInstance(key,  value_, mask0, null)
    }
  }
}

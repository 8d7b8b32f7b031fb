/*
 * Encodes ValidateEmailOnAccountRequest as a JSON object with one required string key "email" and
 * decodes it back.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateEmailOnAccountRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateEmailOnAccountRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "email")

  /**
   * Capacity 51 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 29 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ValidateEmailOnAccountRequest").append(')') }

  /**
   * Unknown keys are skipped by name and value, and a repeated email key keeps the last value. A
   * null value throws unexpectedNull inside the loop, and a missing key throws missingProperty
   * once the object is closed.
   */
  public override fun fromJson(reader: JsonReader): ValidateEmailOnAccountRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidateEmailOnAccountRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateEmailOnAccountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}

/*
 * Maps ValidateAndSendEmailRequest to and from a JSON object with four required string keys. One
 * String adapter from Moshi serves every field. fromJson fills four nullable locals in whatever
 * key order the input uses and checks them all after endObject. toJson writes the keys in
 * declaration order.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateAndSendEmailRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateAndSendEmailRequest>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is email, 1 is firstName, 2 is
   * lastName and 3 is nif.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "firstName", "lastName",
      "nif")

  /**
   * The "email" label appears only in this adapter request; the same instance decodes all four
   * strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "email")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ValidateAndSendEmailRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ValidateAndSendEmailRequest {
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var nif: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
        }
        2 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
        }
        3 -> {
          nif = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nif", "nif", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when both email and nif are missing, the exception
    // names email.
    return ValidateAndSendEmailRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        nif = nif ?: throw Util.missingProperty("nif", "nif", reader)
    )
  }

  /**
   * Throws on a null value; wrap with nullSafe() to allow nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: ValidateAndSendEmailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("nif")
    stringAdapter.toJson(writer, value_.nif)
    writer.endObject()
  }
}

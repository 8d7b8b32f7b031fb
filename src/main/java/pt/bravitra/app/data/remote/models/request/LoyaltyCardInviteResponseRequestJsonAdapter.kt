/*
 * Converts LoyaltyCardInviteResponseRequest to and from a JSON object with the keys id and
 * hasApproved. fromJson reads the names in any order, sends each known key to its own typed
 * adapter from Moshi and skips the others. Both values stay nullable locals until the closing
 * brace, and then each one is required. toJson writes id first, then hasApproved.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyCardInviteResponseRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LoyaltyCardInviteResponseRequest>() {

    /**
     * The index order here fixes the when branches below: 0 is id, 1 is hasApproved and -1 is any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "hasApproved")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "id")

    private val hasApprovedAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "hasApproved")

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyCardInviteResponseRequest)"

    override fun fromJson(reader: JsonReader): LoyaltyCardInviteResponseRequest {
        var id: String? = null
        // hasApproved stays null until it is seen, so false and absent remain distinct until the
        // check after endObject.
        var hasApproved: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                  reader)
                1 -> hasApproved = hasApprovedAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("hasApproved", "hasApproved", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty; id is checked first, so a body missing both
        // keys reports id.
        return LoyaltyCardInviteResponseRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                hasApproved = hasApproved ?: throw Util.missingProperty("hasApproved",
                  "hasApproved", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyCardInviteResponseRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("hasApproved")
        hasApprovedAdapter.toJson(writer, value_.hasApproved)
        writer.endObject()
    }
}

/*
 * Converts PmCardsResponse to and from JSON, reading the three known keys and skipping others.
 * fromJson clears one bit of mask0 per key read; if all three arrived it calls the primary
 * constructor, otherwise it reflectively calls the synthetic defaults constructor, whose mask bits
 * mark which parameters take their declared defaults. toJson writes all three keys in fixed order.
 */
package pt.bravitra.app.data.remote.models.response.authenticationv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pt.bravitra.app.data.remote.models.local.pmCards.LoyaltyCardProvisoryV2

internal class PmCardsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PmCardsResponse>() {
    /**
     * The order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
            "pmCards")

    /**
     * One adapter serves both firstName and lastName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    private val listOfLoyaltyCardProvisoryV2Adapter: JsonAdapter<List<LoyaltyCardProvisoryV2>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            LoyaltyCardProvisoryV2::class.java), emptySet(), "pmCards")

    @Volatile
    private var constructorRef: Constructor<PmCardsResponse>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("PmCardsResponse").append(')') }

    override fun fromJson(reader: JsonReader): PmCardsResponse {
        var firstName: String? = null
        var lastName: String? = null
        var pmCards: List<LoyaltyCardProvisoryV2>? = null
        // -1 has every bit set; bits 0, 1 and 2 track firstName, lastName and pmCards, and a bit
        // stays set while its key is unread.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than falling back to the default.
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                            "firstName", reader)
                    mask0 = mask0 and (0xffffffff.toInt() - 0x1) // 1110
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                            "lastName", reader)
                    mask0 = mask0 and (0xffffffff.toInt() - 0x2) // 1101
                }
                2 -> {
                    pmCards = listOfLoyaltyCardProvisoryV2Adapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("pmCards", "pmCards", reader)
                    mask0 = mask0 and (0xffffffff.toInt() - 0x4) // 1011
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: all three keys read clears bits 0 to 2, leaving -8, which matches, so the
        // non-null casts hold.
        return if (mask0 == (0xffffffff.toInt() - 0x7)) { // 1000
            PmCardsResponse(
                    firstName = firstName as String,
                    lastName = lastName as String,
                    pmCards = pmCards as List<LoyaltyCardProvisoryV2>
            )
        } else {
            // Example: only firstName read leaves mask0 at -2, so the constructor keeps firstName
            // and uses defaults for lastName and pmCards; the trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<PmCardsResponse> = this.constructorRef ?:
            PmCardsResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    firstName,
                    lastName,
                    pmCards,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PmCardsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("pmCards")
        listOfLoyaltyCardProvisoryV2Adapter.toJson(writer, value.pmCards)
        writer.endObject()
    }
}

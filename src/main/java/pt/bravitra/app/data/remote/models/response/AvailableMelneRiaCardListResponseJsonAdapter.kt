/*
 * Maps AvailableMelneRiaCardListResponse to and from JSON, where the cards property travels under
 * the key "pmCards". fromJson matches each name against options by index, parses it with the
 * shared string, card-list or boolean adapter, and clears one mask bit per field found. After the
 * object closes, the mask decides between the ordinary constructor and the reflective Kotlin
 * defaults constructor, which fills absent fields with their declared defaults. toJson always
 * writes all four keys.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardToRegister

class AvailableMelneRiaCardListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailableMelneRiaCardListResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("firstName", "lastName", "pmCards", "userHasGuests")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstName")
    private val cardListAdapter: JsonAdapter<List<MelneRiaCardToRegister.WithMaskedCard>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        MelneRiaCardToRegister.WithMaskedCard::class.java), emptySet(), "cards")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "userHasGuests")

    override fun toString(): String = "GeneratedJsonAdapter(AvailableMelneRiaCardListResponse)"

    @Volatile
    private var constructorRef: Constructor<AvailableMelneRiaCardListResponse>? = null

    override fun fromJson(reader: JsonReader): AvailableMelneRiaCardListResponse {
        var firstName: String? = null
        var lastName: String? = null
        var cards: List<MelneRiaCardToRegister.WithMaskedCard>? = null
        // Starts as false only to fit the nullable type; when the key is absent the defaults
        // constructor replaces whatever is passed for it.
        var userHasGuests: Boolean? = false
        // Bits 0 to 3 stand for firstName, lastName, cards and userHasGuests in constructor order;
        // each stays set until that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a JSON null throws instead of falling back to the
                    // default.
                    firstName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    cards = cardListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cards", "pmCards", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    userHasGuests = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userHasGuests", "userHasGuests", reader)
                    mask0 = mask0 and (8.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, so every field was present and the
        // non-null assertions hold.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AvailableMelneRiaCardListResponse(
                firstName = firstName!!,
                lastName = lastName!!,
                cards = cards!!,
                userHasGuests = userHasGuests!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily looked up)
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            AvailableMelneRiaCardListResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // With only "firstName" and "pmCards" in the JSON, the mask is 0xfffffffa, so lastName
            // becomes "" and userHasGuests false despite the values passed. The looked-up
            // constructor is kept in constructorRef for later calls.
            return localConstructor.newInstance(firstName, lastName, cards, userHasGuests, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AvailableMelneRiaCardListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in constructor order, with cards under "pmCards", so the output parses
        // back through fromJson.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("pmCards")
        cardListAdapter.toJson(writer, value.cards)
        writer.name("userHasGuests")
        booleanAdapter.toJson(writer, value.userHasGuests)
        writer.endObject()
    }
}

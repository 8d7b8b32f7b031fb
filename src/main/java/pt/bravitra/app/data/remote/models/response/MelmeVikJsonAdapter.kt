/*
 * Maps MelmeVik to and from a JSON object with the keys email, phoneNumber, cardNumber and
 * registered. fromJson reads each known key into a local, rejects JSON nulls, and clears one bit
 * of a mask per key. The final mask decides between the primary constructor and a cached
 * default-argument constructor. writeMelmeVik, reached through toJson, writes all four keys in a
 * fixed order.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MelmeVikJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MelmeVik>() {
    /**
     * selectName returns these indexes, 0 to 3, which the when branches below match on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "phoneNumber", "cardNumber", "registered")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email",
        )

    /**
     * Resolved for the primitive boolean type used by registered.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "registered",
        )

    /**
     * Set on the first parse that misses a key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<MelmeVik>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("MelmeVik")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MelmeVik {
        var email: String? = null
        var phoneNumber: String? = null
        var cardNumber: String? = null
        // This false start value is ignored when registered is absent, because bit 3 stays set and
        // the constructor uses the declared default instead.
        var registered: Boolean? = false

        // Bits 0 to 3 follow email, phoneNumber, cardNumber and registered, and each key that is
        // read clears its bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null email throws an error naming the key rather than falling back to the
                    // empty default; the same holds for the other three keys.
                    email =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "email",
                            "email",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    phoneNumber =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "phoneNumber",
                            "phoneNumber",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cardNumber =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardNumber",
                            "cardNumber",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    registered =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "registered",
                            "registered",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 ->
                    {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()

        // Reading all four keys gives 0xfffffff0. Example: a body with only email and registered
        // gives -1 & 0xfffffffe & 0xfffffff7 = 0xfffffff6. Bits 1 and 2 stay set, so phoneNumber
        // and cardNumber become empty strings from their defaults.
        when (mask0) {
            // All parameters present
            0xfffffff0.toInt() ->
                return MelmeVik(
                    email = email!!,
                    phoneNumber = phoneNumber!!,
                    cardNumber = cardNumber!!,
                    registered = registered!!,
                )

            else -> {
                // Slow-path: we have ignored parameters
                @Suppress("UNCHECKED_CAST")
                val constructorRef =
                    constructorRef ?: MelmeVik::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                // Null locals for missing keys are passed but ignored for set bits, and reflection
                // unboxes registered into the primitive parameter.
                return constructorRef.newInstance(
                    email,
                    phoneNumber,
                    cardNumber,
                    registered,
                    mask0,
                    /* DefaultConstructorMarker */ null,
                )
            }
        }
    }

    fun writeMelmeVik(writer: JsonWriter, invoice: MelmeVik?) {
        // Null input throws, so callers must wrap the adapter with nullSafe() to write null.
        if (invoice == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, invoice.email)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, invoice.phoneNumber)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, invoice.cardNumber)
        writer.name("registered")
        booleanAdapter.toJson(writer, invoice.registered)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: MelmeVik?) = writeMelmeVik(writer, value)
}

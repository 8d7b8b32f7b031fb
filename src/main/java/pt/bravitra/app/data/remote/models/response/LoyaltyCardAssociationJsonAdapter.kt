/*
 * Converts between JSON objects and LoyaltyCardAssociation values using Moshi, as the adapter
 * Moshi uses for that type. fromJson reads the keys id, requesterName, requesterPhoneNumber and
 * pending through a shared String adapter and Boolean adapter, and records in a bit mask which
 * keys appeared. If all four keys appeared it calls the plain constructor. Otherwise it calls a
 * reflective constructor that takes the mask, and caches that constructor for later calls. toJson
 * writes the same four keys in a fixed order.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LoyaltyCardAssociationJsonAdapter(moshi: Moshi) :
        JsonAdapter<LoyaltyCardAssociation>() {
    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "requesterName", "requesterPhoneNumber", "pending")

    /**
     * The same String adapter reads and writes all three text properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "pending")

    /**
     * The reflective constructor lookup is cached after first use; threads that race may each look
     * it up, and the field keeps whichever write lands last.
     */
    @Volatile
    private var constructorRef: Constructor<LoyaltyCardAssociation>? = null

    override fun fromJson(reader: JsonReader): LoyaltyCardAssociation {
        // A missing pending key passes false here, but its mask bit stays set.
        var pending: Boolean? = false
        reader.beginObject()
        var id: String? = null
        var requesterName: String? = null
        var requesterPhoneNumber: String? = null
        // One bit per property; a cleared bit means the property was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already cleared, so the mask
            // is unchanged.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, while a missing key leaves the variable
                    // null and its bit set.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    requesterName = stringAdapter.fromJson(reader)
                    if (requesterName == null) {
                        throw Util.unexpectedNull("requesterName", "requesterName", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    requesterPhoneNumber = stringAdapter.fromJson(reader)
                    if (requesterPhoneNumber == null) {
                        throw Util.unexpectedNull("requesterPhoneNumber", "requesterPhoneNumber",
                                reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    pending = booleanAdapter.fromJson(reader)
                    if (pending == null) {
                        throw Util.unexpectedNull("pending", "pending", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Names not in options are skipped together with their values, so unknown keys
                    // never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all four bits cleared, -1 and not 0xF gives -16. If pending alone is missing, the
        // mask is -8, so the reflective path runs.
        return if (mask0 == -16) {
            LoyaltyCardAssociation(id!!, requesterName!!, requesterPhoneNumber!!, pending!!)
        } else {
            // The mask is passed to this constructor so that, by Kotlin's convention for default
            // arguments, the parameters whose bits are still set take their declared defaults.
            val localConstructor: Constructor<LoyaltyCardAssociation>? = this.constructorRef
            if (localConstructor == null) {
                LoyaltyCardAssociation::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            } else {
                localConstructor
            }.newInstance(
                id,
                requesterName,
                requesterPhoneNumber,
                pending,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyCardAssociation?) {
        // Null values are rejected here, so callers that need to write null must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("requesterName")
        stringAdapter.toJson(writer, value.requesterName)
        writer.name("requesterPhoneNumber")
        stringAdapter.toJson(writer, value.requesterPhoneNumber)
        writer.name("pending")
        booleanAdapter.toJson(writer, value.pending)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length of the text built here: 21 characters for the prefix
     * and opening parenthesis, 22 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LoyaltyCardAssociation").append(')')
    }
}

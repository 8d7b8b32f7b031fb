/*
 * Converts PurchaseHistoryParameters to and from the JSON keys pageNumber and pageSize, both
 * handled by one Int adapter. pageNumber is required, while pageSize may be left out so the data
 * class default applies. A bit mask records whether pageSize was seen. If it was, the normal
 * constructor runs. Otherwise the synthetic constructor that applies default arguments is found by
 * reflection, cached, and called with the mask.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
// ktlint-disable
class PurchaseHistoryParametersJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseHistoryParameters>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of("pageNumber", "pageSize")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageNumber")

    /**
     * Volatile, so a constructor cached by one thread is visible to others; concurrent first reads
     * may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<PurchaseHistoryParameters>? = null

    override fun fromJson(reader: JsonReader): PurchaseHistoryParameters {
        var pageNumber: Int? = null
        // The placeholder 0 only reaches the defaults constructor, which ignores it while mask bit
        // 1 is set.
        var pageSize: Int? = 0
        // All bits set means every defaulted parameter still takes its default. Bit 1 (value 2)
        // belongs to pageSize, the second parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pageNumber",
                    "pageNumber",
                    reader
                )

                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageSize",
                        "pageSize",
                        reader
                    )

                    // Clearing bit 1 leaves 0xfffffffd, which is -3, telling the constructor to
                    // use the parsed pageSize.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"pageNumber":3} keeps mask0 at -1, so the else branch passes (3, 0, -1, null)
        // and pageSize becomes 20. {"pageNumber":3,"pageSize":50} takes this direct branch.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PurchaseHistoryParameters(
                pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
                pageSize = pageSize!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PurchaseHistoryParameters> =
                this.constructorRef ?: PurchaseHistoryParameters::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
                pageSize,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseHistoryParameters?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the length of the returned text: 21 + 25 + 1 characters.
        return buildString(47) {
            this.append("GeneratedJsonAdapter(").append("PurchaseHistoryParameters").append(')')
        }
    }
}

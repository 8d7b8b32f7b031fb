/*
 * Converts MelraNorReward.Info.Extra to and from a JSON object with "title" and "description",
 * both read as non-null strings. As in the Info adapter, a two-bit mask tracks which keys were
 * present. The mask then picks between the primary constructor and a cached reflective defaults
 * constructor.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import pt.bravitra.app.data.remote.models.response.garriLia.MelraNorReward.Info.Extra
import java.lang.reflect.Constructor

class MelraNorReward_Info_ExtraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Extra>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    @Volatile
    private var constructorRef: Constructor<Extra>? =
        null

    override fun fromJson(reader: JsonReader): Extra {
        var title: String? = null
        var description: String? = null
        // Bit 0 stands for title and bit 1 for description, and each stays set until its key is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here; only an absent key leaves its bit set for the
                    // defaults constructor.
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title",
                        "title", reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "description", "description",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields present: use the primary constructor, otherwise the defaults constructor.
        return if (mask0 == 0xfffffffc.toInt()) {
            Extra(
                title = title as String,
                description = description as kotlin.String
            )
        } else {
            // The lookup signature must match Extra's parameters in order: two Strings, then the
            // int mask and the marker.
            val localConstructor = this.constructorRef
                    ?: Extra::class
                        .java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Integer.TYPE,
                            DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
            localConstructor.newInstance(
                title,
                description,
                /* $mask = */mask0,
                null
            )
        }
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("MelraNorReward.Info.Extra").append(')')
    }

    override fun toJson(value_writer: JsonWriter, value_: Extra?) {
        with(value_writer) {
            if (value_ == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
            }

            // Both keys are always written, title first.
            beginObject()
            name("title")
            stringAdapter.toJson(value_writer, value_.title)
            name("description")
            stringAdapter.toJson(value_writer, value_.description)
            endObject()
        }
    }
}

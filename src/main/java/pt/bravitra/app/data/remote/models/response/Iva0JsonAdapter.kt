/*
 * Converts JSON objects to and from Iva0 values with Moshi. fromJson matches each key by its
 * position in the options table, reads the value through one of two shared String adapters, and
 * builds Iva0 only after the whole object has been read. Seven fields must be present and
 * non-null. Only priceBeforeDiscountLabel may be null or missing, and unknown keys are skipped.
 * toJson writes all eight keys in a fixed order.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Iva0JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Iva0>() {
    /**
     * Each name's position in this list is the branch number that selectName returns in fromJson,
     * so reordering or inserting names means renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "badgeDisclaimerTitle",
            "badgeDisclaimer",
            "badgeUrl",
            "priceIfWasWithIvaValue",
            "priceBeforeDiscountLabel",
            "priceIfWasWithIvaLabel",
            "ivaPriceLabel",
            "ivaPriceValue",
        )

    /**
     * One instance serves all seven required fields even though only the first field's name is
     * passed; it yields null for a JSON null, which the callers turn into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "badgeDisclaimerTitle",
        )

    /**
     * Used only for priceBeforeDiscountLabel, where a JSON null is accepted and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "priceBeforeDiscountLabel",
        )

    override fun fromJson(reader: JsonReader): Iva0 {
        // Every local starts null so that, after the loop, null means the key was never seen; for
        // required fields a JSON null is rejected inside the loop, so null here can only mean
        // absent.
        var badgeDisclaimerTitle: String? = null
        var badgeDisclaimer: String? = null
        var badgeUrl: String? = null
        var priceIfWasWithIvaValue: String? = null
        var priceBeforeDiscountLabel: String? = null
        var priceIfWasWithIvaLabel: String? = null
        var ivaPriceLabel: String? = null
        var ivaPriceValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; a key seen twice simply overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects included, so extra fields from the server do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with a null value fails here at once with unexpectedNull,
                    // rather than later as a missing property.
                    badgeDisclaimerTitle =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "badgeDisclaimerTitle",
                                "badgeDisclaimerTitle",
                                reader,
                            )
                }

                1 -> {
                    badgeDisclaimer =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("badgeDisclaimer", "badgeDisclaimer", reader)
                }

                2 -> {
                    badgeUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("badgeUrl", "badgeUrl", reader)
                }

                3 -> {
                    priceIfWasWithIvaValue =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "priceIfWasWithIvaValue",
                                "priceIfWasWithIvaValue",
                                reader,
                            )
                }

                4 -> {
                    // No null check, so both an explicit null and an absent key leave this field
                    // null.
                    priceBeforeDiscountLabel = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    priceIfWasWithIvaLabel =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "priceIfWasWithIvaLabel",
                                "priceIfWasWithIvaLabel",
                                reader,
                            )
                }

                6 -> {
                    ivaPriceLabel =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ivaPriceLabel", "ivaPriceLabel", reader)
                }

                7 -> {
                    ivaPriceValue =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ivaPriceValue", "ivaPriceValue", reader)
                }
            }
        }
        // The object must be closed before construction, so the missing-property checks run only
        // after every key has been consumed.
        reader.endObject()
        // The arguments are checked in order, so for input {"badgeUrl":"x"} the error names
        // badgeDisclaimerTitle, the first required field still null.
        return Iva0(
            badgeDisclaimerTitle =
                badgeDisclaimerTitle
                    ?: throw Util.missingProperty(
                        "badgeDisclaimerTitle",
                        "badgeDisclaimerTitle",
                        reader,
                    ),
            badgeDisclaimer =
                badgeDisclaimer
                    ?: throw Util.missingProperty("badgeDisclaimer", "badgeDisclaimer", reader),
            badgeUrl = badgeUrl ?: throw Util.missingProperty("badgeUrl", "badgeUrl", reader),
            priceIfWasWithIvaValue =
                priceIfWasWithIvaValue
                    ?: throw Util.missingProperty(
                        "priceIfWasWithIvaValue",
                        "priceIfWasWithIvaValue",
                        reader,
                    ),
            priceBeforeDiscountLabel = priceBeforeDiscountLabel,
            priceIfWasWithIvaLabel =
                priceIfWasWithIvaLabel
                    ?: throw Util.missingProperty(
                        "priceIfWasWithIvaLabel",
                        "priceIfWasWithIvaLabel",
                        reader,
                    ),
            ivaPriceLabel =
                ivaPriceLabel
                    ?: throw Util.missingProperty("ivaPriceLabel", "ivaPriceLabel", reader),
            ivaPriceValue =
                ivaPriceValue
                    ?: throw Util.missingProperty("ivaPriceValue", "ivaPriceValue", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Iva0?,
    ) {
        // This adapter handles only non-null values, so a null top-level value must go through a
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badgeDisclaimerTitle")
        stringAdapter.toJson(writer, value.badgeDisclaimerTitle)
        writer.name("badgeDisclaimer")
        stringAdapter.toJson(writer, value.badgeDisclaimer)
        writer.name("badgeUrl")
        stringAdapter.toJson(writer, value.badgeUrl)
        writer.name("priceIfWasWithIvaValue")
        stringAdapter.toJson(writer, value.priceIfWasWithIvaValue)
        writer.name("priceBeforeDiscountLabel")
        // When the label is null the adapter writes a JSON null, and whether the key itself
        // appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.priceBeforeDiscountLabel)
        writer.name("priceIfWasWithIvaLabel")
        stringAdapter.toJson(writer, value.priceIfWasWithIvaLabel)
        writer.name("ivaPriceLabel")
        stringAdapter.toJson(writer, value.ivaPriceLabel)
        writer.name("ivaPriceValue")
        stringAdapter.toJson(writer, value.ivaPriceValue)
        writer.endObject()
    }

    /**
     * The capacity 26 is the exact length of "GeneratedJsonAdapter(Iva0)".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Iva0").append(')')
    }
}

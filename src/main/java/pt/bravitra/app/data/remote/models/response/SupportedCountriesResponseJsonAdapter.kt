/*
 * Reads and writes SupportedCountriesResponse as a JSON object with the single key
 * supportedCountries. fromJson walks the object's keys and decodes the list through an
 * element-typed list adapter. It skips unknown keys and builds the response only once the list has
 * been seen. toJson writes the same key back through the same list adapter.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SupportedCountriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportedCountriesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("supportedCountries")
    /**
     * Built once per adapter from a parameterized List<CallingPhoneCodes> type, so each element is
     * decoded by Moshi's adapter for CallingPhoneCodes.
     */
    private val listAdapter: JsonAdapter<List<CallingPhoneCodes>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CallingPhoneCodes::class.java
            ),
            emptySet(),
            "countryCodeList"
        )

    override fun fromJson(reader: JsonReader): SupportedCountriesResponse {
        var countryCodeList: List<CallingPhoneCodes>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here, and a repeated key overwrites the earlier list.
                0 -> countryCodeList = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "countryCodeList",
                    "supportedCountries",
                    reader
                )

                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves the list null, so the build fails here instead of producing a
        // response with no list.
        return SupportedCountriesResponse(
            countryCodeList = countryCodeList ?: throw Util.missingProperty(
                "countryCodeList",
                "supportedCountries",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SupportedCountriesResponse?): Unit = with(writer) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("supportedCountries")
        listAdapter.toJson(this, value.countryCodeList)
        endObject()
    }

    /**
     * The capacity 48 equals the length of the returned label.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("SupportedCountriesResponse")
        append(')')
    }
}

/*
 * Converts MelraNorReward.Info to and from a JSON object with eight keys, mapping "type",
 * "startDate" and "endDate" onto typeString, startDateString and endDateString. While reading, an
 * int mask records which keys appeared. When all eight did, the primary constructor is called.
 * Otherwise a reflective Kotlin defaults constructor receives the mask, which marks the fields
 * that were not supplied. That constructor is looked up once and kept in constructorRef.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MelraNorReward_InfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MelraNorReward.Info>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "title", "subTitle", "tagText", "imageUrl", "startDate", "endDate", "extraInfo"
    )

    /**
     * Nullable String adapter, used for type, tagText, startDate and endDate, whose JSON nulls are
     * accepted as they are.
     */
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "typeString"
    )

    /**
     * Used for title, subTitle and imageUrl, where each call site throws on a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    private val extraInfoAdapter: JsonAdapter<List<MelraNorReward.Info.Extra>> =
        moshi.adapter<List<MelraNorReward.Info.Extra>>(
            newParameterizedType(List::class.java, MelraNorReward.Info.Extra::class.java), emptySet(), "extraInfo"
        )

    @Volatile
    private var constructorRef: Constructor<MelraNorReward.Info>? = null

    override fun fromJson(reader: JsonReader): MelraNorReward.Info {
        var typeString: String? = null
        var title: String? = null
        var subTitle: String? = null
        var tagText: String? = null
        var imageUrl: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var extraInfo: List<MelraNorReward.Info.Extra>? = null
        // Starts with all bits set, and key i clears bit i (1, 2, 4 … 128). A bit still set later
        // marks that parameter as not supplied to the defaults constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    typeString = typeAdapter.fromJson(reader)
                    // Presence clears the bit, not the value: "type": null still clears bit 0 and
                    // passes null as a supplied value.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title", "title", reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    subTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "subTitle", "subTitle", reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    tagText = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "imageUrl", "imageUrl", reader
                    )
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    startDate = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    endDate = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    extraInfo = extraInfoAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "extraInfo", "extraInfo", reader
                    )
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight fields present: use the primary constructor, otherwise the defaults constructor.
        return if (mask0 == 0xffffff00.toInt()) {
            // These casts hold because all eight keys were read and the non-null ones were already
            // checked.
            MelraNorReward.Info(
                typeString = typeString,
                title = title as String,
                subTitle = subTitle as String,
                tagText = tagText,
                imageUrl = imageUrl as String,
                startDateString = startDate,
                endDateString = endDate,
                extraInfo = extraInfo as List<MelraNorReward.Info.Extra>
            )
        } else {
            // The parameter types must mirror Info's constructor in order: seven Strings, the
            // List, then the int mask and the marker. Swapping two String parameters in Info would
            // not fail here but would put values into the wrong fields.
            val localConstructor = this.constructorRef
                    ?: MelraNorReward.Info::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            Integer.TYPE,
                            DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }

            // The trailing null fills the marker parameter, which is there only to tell this
            // constructor's signature apart.
            localConstructor.newInstance(
                typeString,
                title,
                subTitle,
                tagText,
                imageUrl,
                startDate,
                endDate,
                extraInfo,
                /* $mask = */mask0,
                null
            )
        }
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MelraNorReward.Info").append(')')
    }

    override fun toJson(value_writer: JsonWriter, value_: MelraNorReward.Info?) {
        with(value_writer) {
            if (value_ == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
            }

            // All eight keys are written in a fixed order. Null values go through the writer's
            // null handling, so whether their keys appear depends on its serializeNulls setting.
            beginObject()
            name("type")
            typeAdapter.toJson(this, value_.typeString)
            name("title")
            stringAdapter.toJson(this, value_.title)
            name("subTitle")
            stringAdapter.toJson(this, value_.subTitle)
            name("tagText")
            typeAdapter.toJson(this, value_.tagText)
            name("imageUrl")
            stringAdapter.toJson(this, value_.imageUrl)
            name("startDate")
            typeAdapter.toJson(this, value_.startDateString)
            name("endDate")
            typeAdapter.toJson(this, value_.endDateString)
            name("extraInfo")
            extraInfoAdapter.toJson(this, value_.extraInfo)
            endObject()
        }
    }
}

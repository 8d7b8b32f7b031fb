/*
 * Converts OnboardingResumeInfoRowItem to and from a JSON object with "label" and "selected" keys.
 * Reading matches each name against the options list, hands its value to a string or boolean
 * adapter, and records in a bit mask whether "selected" was present. The mask then picks between
 * the plain constructor and a reflective one that applies the class's own default. Writing always
 * emits both keys.
 */
package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OnboardingResumeInfoRowItemJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingResumeInfoRowItem>() {
    /**
     * Index order matches the branches in fromJson: 0 is label, 1 is selected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "selected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "selected")

    /**
     * Filled on the first use of the defaults path so the reflective lookup is reused afterwards;
     * volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<OnboardingResumeInfoRowItem>? = null

    override fun fromJson(reader: JsonReader): OnboardingResumeInfoRowItem {
        var label: String? = null
        // This false is only a placeholder: when the key is absent, the mask makes the constructor
        // use the class's default instead.
        var selected: Boolean? = false
        // Bit 1 is cleared once "selected" has been read from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here rather than being stored.
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> {
                    selected = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("selected", "selected", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means "selected" was read, so every argument is known. For {"label":"A"} the mask
        // stays -1 and the reflective path runs.
        if (mask0 == 0xfffffffd.toInt()) {
            return OnboardingResumeInfoRowItem(
                label ?: throw Util.missingProperty("label", "label", reader), selected as Boolean
            )
        }
        // Bits still set in the Int mask make this constructor substitute defaults for those
        // parameters.
        return (constructorRef ?: OnboardingResumeInfoRowItem::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        ).newInstance(
            label ?: throw Util.missingProperty("label", "label", reader), selected,
                mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: OnboardingResumeInfoRowItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("OnboardingResumeInfoRowItem").append(')') }
}

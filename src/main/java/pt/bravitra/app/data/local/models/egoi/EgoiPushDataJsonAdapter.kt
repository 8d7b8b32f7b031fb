/*
 * Converts EgoiPushData to and from a JSON object with the keys title, body, contactId,
 * messageHash, deviceId and actions. Five of the keys use the String adapter and deviceId uses the
 * Int adapter. While reading, each key that appears clears one bit in a mask. When all six keys
 * arrive, the plain constructor is called. Otherwise a constructor that takes the mask is found by
 * reflection, so that EgoiPushData can apply its own defaults for the missing keys. That reflected
 * constructor is cached in a volatile field that every call shares. Writing always emits all six
 * keys in the same order.
 */
package pt.bravitra.app.data.local.models.egoi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EgoiPushDataJsonAdapter(moshi: Moshi) : JsonAdapter<EgoiPushData>() {
    /**
     * The index of each name here is what selectName returns, so the when branches 0 to 5 depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "contactId", "messageHash",
        "deviceId", "actions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "deviceId")

    /**
     * Set after the first read that is missing a key. If two threads race, the lookup only
     * repeats, because each caller copies this field into a local before using it.
     */
    @Volatile
    private var constructorRef: Constructor<EgoiPushData>? = null

    override fun fromJson(reader: JsonReader): EgoiPushData {
        var title: String? = null
        var body: String? = null
        var contactId: String? = null
        var messageHash: String? = null
        // Starts at 0 rather than null, so the reflective call below always has a value for the
        // primitive int parameter, even when deviceId is absent.
        var deviceId: Int? = 0
        var actions: String? = null
        // All bits start set, and each key that appears clears its own bit (title 0x1 through
        // actions 0x20), so any bit still set marks a missing property.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
					// Keys that are not in options are skipped together with their values, so
					// extra fields do not make the parse fail.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					title = stringAdapter.fromJson(reader)
					if (title == null) {
						throw Util.unexpectedNull("title", "title", reader)
					}
					mask = mask and 0x1.inv()
				}
				1 -> {
					body = stringAdapter.fromJson(reader)
					if (body == null) {
						throw Util.unexpectedNull("body", "body", reader)
					}
					mask = mask and 0x2.inv()
				}
				2 -> {
					contactId = stringAdapter.fromJson(reader)
					if (contactId == null) {
						throw Util.unexpectedNull("contactId", "contactId", reader)
					}
					mask = mask and 0x4.inv()
				}
				3 -> {
					messageHash = stringAdapter.fromJson(reader)
					if (messageHash == null) {
						throw Util.unexpectedNull("messageHash", "messageHash", reader)
					}
					mask = mask and 0x8.inv()
				}
				4 -> {
					deviceId = intAdapter.fromJson(reader)
					if (deviceId == null) {
						throw Util.unexpectedNull("deviceId", "deviceId", reader)
					}
					mask = mask and 0x10.inv()
				}
				5 -> {
					actions = stringAdapter.fromJson(reader)
					if (actions == null) {
						throw Util.unexpectedNull("actions", "actions", reader)
					}
					mask = mask and 0x20.inv()
				}
			}
        }
        reader.endObject()
        // All six properties were present in the JSON
        if (mask == 0x3f.inv()) {
			// The casts cannot fail here, because a bit is cleared only after its branch has
			// stored a non-null value.
			return EgoiPushData(
				title as String,
				body as String,
				contactId as String,
				messageHash as String,
				deviceId!!,
				actions as String
			)
		}

		var constructorRef  = this.constructorRef
		if (constructorRef == null) {
			// The parameter types are the six properties, then an int for the mask, then the
			// marker type. They must match a declared EgoiPushData constructor, or
			// getDeclaredConstructor throws NoSuchMethodException.
			val  cs = arrayOf<Class<*>?>(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
			constructorRef = EgoiPushData::class.java.getDeclaredConstructor(*cs).also { this.constructorRef = it }
		}

        // Example: JSON without actions leaves the mask at ~0x1f. Bit 0x20 is then set and actions
        // is passed as null, which tells the Kotlin default-argument constructor to use the
        // declared default for actions. The trailing null fills the marker argument.
        return constructorRef.newInstance(
            title,
            body,
            contactId,
            messageHash,
            deviceId,
            actions,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: EgoiPushData?) {
        // A null value throws instead of writing JSON null, so nullable values need the adapter
        // wrapped with nullSafe().
        if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("title")
		stringAdapter.toJson(writer, value.title)
		writer.name("body")
		stringAdapter.toJson(writer, value.body)
		writer.name("contactId")
		stringAdapter.toJson(writer, value.contactId)
		writer.name("messageHash")
		stringAdapter.toJson(writer, value.messageHash)
		writer.name("deviceId")
		intAdapter.toJson(writer, value.deviceId)
		writer.name("actions")
		stringAdapter.toJson(writer, value.actions)
		writer.endObject()
    }

    override fun toString(): String = buildString (34) {
		append("GeneratedJsonAdapter(").append("EgoiPushData").append(')')
    }

}

/*
 * Converts between a JSON object and GameIsRegistered. fromJson scans the object's keys, keeps the
 * last isRegistered value it sees and skips every other key. toJson always writes a single
 * isRegistered key.
 */
package pt.bravitra.app.data.remote.models.response.qualaVik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameIsRegisteredJsonAdapter(moshi: Moshi) : JsonAdapter<GameIsRegistered>() {
	private val options: JsonReader.Options = JsonReader.Options.of("isRegistered")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "isRegistered")

	override fun toString(): String = buildString(38) {
			append("GeneratedJsonAdapter(").append("GameIsRegistered").append(')') }

	override fun fromJson(reader: JsonReader): GameIsRegistered {
		var isRegistered: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null for this key throws instead of being stored, so a null here can only
				// mean the key never appeared.
				0 -> isRegistered = booleanAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("isRegistered", "isRegistered", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: {"other":1} reaches this point with isRegistered still null, so it throws the
		// missing-property error.
		return GameIsRegistered(
			isRegistered = isRegistered ?: throw Util.missingProperty("isRegistered",
					"isRegistered", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: GameIsRegistered?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("isRegistered")
		booleanAdapter.toJson(writer, value.isRegistered)
		writer.endObject()
	}
}

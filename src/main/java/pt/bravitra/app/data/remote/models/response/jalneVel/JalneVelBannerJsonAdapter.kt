/*
 * Maps JalneVelBanner to and from a JSON object, skipping unknown keys on read. title and hasGame
 * are required and non-null, while buttonLabel, segmentCode and the expiry may be null or absent.
 * The JSON key expiryDateTime feeds the expiryDateTimeString property, so the lazily parsed
 * expiryDateTime is never read or written here.
 */
package pt.bravitra.app.data.remote.models.response.jalneVel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JalneVelBannerJsonAdapter(
	moshi: Moshi
) : JsonAdapter<JalneVelBanner>() {
	private val options: Options = Options.of("title", "buttonLabel", "hasGame", "segmentCode",
			"expiryDateTime")

	private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"title")

	/**
	 * A single nullable String adapter serves buttonLabel, segmentCode and the expiry string.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "buttonLabel")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
			emptySet(), "hasGame")

	override fun toString(): String = buildString(37) {
			append("GeneratedJsonAdapter(").append("JalneVelBanner").append(')') }

	override fun fromJson(reader: JsonReader): JalneVelBanner {
		var title: String? = null
		var buttonLabel: String? = null
		var hasGame: Boolean? = null
		var segmentCode: String? = null
		var expiryDateTime: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null for title or hasGame throws here. A missing key is only reported
					// after the loop.
					title = titleAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("title", "title", reader)
				}
				1 -> {
					buttonLabel = nullableStringAdapter.fromJson(reader)
				}
				2 -> {
					hasGame = booleanAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("hasGame", "hasGame", reader)
				}
				3 -> {
					segmentCode = nullableStringAdapter.fromJson(reader)
				}
				4 -> {
					expiryDateTime = nullableStringAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// No parameter has a default, so an absent optional key simply passes null to the
		// constructor.
		return JalneVelBanner(
			title = title ?: throw Util.missingProperty("title", "title", reader),
			buttonLabel = buttonLabel,
			hasGame = hasGame ?: throw Util.missingProperty("hasGame", "hasGame", reader),
			segmentCode = segmentCode,
			expiryDateTimeString = expiryDateTime
		)
	}

	override fun toJson(writer: JsonWriter, value: JalneVelBanner?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("title")
		titleAdapter.toJson(writer, value.title)
		writer.name("buttonLabel")
		// Whether a null property still appears as a key depends on the writer's serializeNulls
		// setting.
		nullableStringAdapter.toJson(writer, value.buttonLabel)
		writer.name("hasGame")
		booleanAdapter.toJson(writer, value.hasGame)
		writer.name("segmentCode")
		nullableStringAdapter.toJson(writer, value.segmentCode)
		writer.name("expiryDateTime")
		nullableStringAdapter.toJson(writer, value.expiryDateTimeString)
		writer.endObject()
	}
}

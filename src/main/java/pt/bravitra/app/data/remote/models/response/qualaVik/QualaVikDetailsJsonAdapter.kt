/*
 * Reads and writes QualaVikDetails JSON, handing the draw list, the ticket value and the text to
 * adapters Moshi supplies for those types. All three keys are required: fromJson tracks each one
 * in a nullable local, skips unknown keys, and throws if any key is absent or explicitly null.
 */
package pt.bravitra.app.data.remote.models.response.qualaVik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikDetails.Draw
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikDetails.TicketValue

class QualaVikDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<QualaVikDetails>() {
	private val options: JsonReader.Options = JsonReader.Options.of("draws", "ticketValues", "howToWinDetails")

	/**
	 * Built once from a parameterized List<Draw> type, so each element goes through the adapter
	 * Moshi resolves for Draw.
	 */
	private val listOfDrawAdapter: JsonAdapter<List<Draw>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Draw::class.java),
			emptySet(), "draws")

	private val ticketValueAdapter: JsonAdapter<TicketValue> = moshi.adapter(TicketValue::class.java,
			emptySet(), "ticketValues")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"howToWinDetails")

	override fun toString(): String = buildString(44) {
			append("GeneratedJsonAdapter(").append("QualaVikDetails")
			append(')') }

	override fun fromJson(reader: JsonReader): QualaVikDetails {
		var draws: List<Draw>? = null
		var ticketValues: TicketValue? = null
		var howToWinDetails: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A repeated key overwrites the earlier value, so the last occurrence wins.
				0 -> draws = listOfDrawAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("draws", "draws", reader)
				1 -> ticketValues = ticketValueAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("ticketValues", "ticketValues", reader)
				2 -> howToWinDetails = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("howToWinDetails", "howToWinDetails", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Checked in declaration order, so when several keys are absent the error names draws
		// before ticketValues and howToWinDetails.
		return QualaVikDetails(
			draws = draws ?: throw Util.missingProperty("draws", "draws", reader),
			ticketValues = ticketValues ?: throw Util.missingProperty("ticketValues",
					"ticketValues", reader),
			howToWinDetails = howToWinDetails ?: throw Util.missingProperty("howToWinDetails",
					"howToWinDetails", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: QualaVikDetails?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Writes the keys in a fixed order that matches the constructor, and a value with no draws
		// still emits an empty array.
		writer.beginObject()
		writer.name("draws")
		listOfDrawAdapter.toJson(writer, value.draws)
		writer.name("ticketValues")
		ticketValueAdapter.toJson(writer, value.ticketValues)
		writer.name("howToWinDetails")
		stringAdapter.toJson(writer, value.howToWinDetails)
		writer.endObject()
	}
}

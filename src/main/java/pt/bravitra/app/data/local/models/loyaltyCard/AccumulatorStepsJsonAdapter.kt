/*
 * Reads and writes AccumulatorSteps as a JSON object with one required key, steps. Its array is
 * passed to the Moshi adapter for a List of Step, so the parsing of each element happens in the
 * Step adapter.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AccumulatorStepsJsonAdapter(moshi: Moshi) : JsonAdapter<AccumulatorSteps>() {
    private val options: JsonReader.Options = JsonReader.Options.of("steps")

    private val listOfStepAdapter: JsonAdapter<List<AccumulatorSteps.Step>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AccumulatorSteps.Step::class.java), emptySet(), "steps")

    override fun fromJson(reader: JsonReader): AccumulatorSteps {
        var steps: List<AccumulatorSteps.Step>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// If steps appears more than once, the later value replaces the earlier one.
					steps = listOfStepAdapter.fromJson(reader)
					if (steps == null) {
						throw Util.unexpectedNull("steps", "steps", reader)
					}
				}
			}
        }
        reader.endObject()
        // A missing key throws missingProperty here, while an explicit null has already thrown
        // unexpectedNull above.
        return AccumulatorSteps(
            steps = steps ?: throw Util.missingProperty("steps", "steps", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccumulatorSteps?) {
        // A null value throws, so writing a nullable value needs nullSafe().
        if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("steps")
		listOfStepAdapter.toJson(writer, value.steps)
		writer.endObject()
    }

    override fun toString(): String = buildString (38) {
		append("GeneratedJsonAdapter(").append("AccumulatorSteps").append(')')
    }

}

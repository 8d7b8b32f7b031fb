/*
 * Reads and writes an AccumulatorSteps.Step as a JSON object with the required keys points and
 * reward. points goes through Moshi's float adapter and reward through its String adapter. Reading
 * throws if either key is missing or null, and writing always emits points and then reward.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pt.bravitra.app.data.local.models.loyaltyCard.AccumulatorSteps.Step

internal class AccumulatorSteps_StepJsonAdapter(moshi: Moshi) : JsonAdapter<Step>() {
    /**
     * selectName returns 0 for points and 1 for reward, which are the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("points", "reward")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "points")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reward")

    override fun fromJson(reader: JsonReader): Step {
        var points: Float? = null
        var reward: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// The float adapter converts the JSON number, so an integer such as 5 is read
					// as 5.0f.
					points = floatAdapter.fromJson(reader)
					if (points == null) {
						throw Util.unexpectedNull("points", "points", reader)
					}
				}
				1 -> {
					reward = stringAdapter.fromJson(reader)
					if (reward == null) {
						throw Util.unexpectedNull("reward", "reward", reader)
					}
				}
			}
        }
        reader.endObject()
        // Example: {"points": 5} fails at reward with missingProperty, while {"points": null}
        // fails earlier, inside the loop, with unexpectedNull.
        return Step(
            points = points ?: throw Util.missingProperty("points", "points", reader),
            reward = reward ?: throw Util.missingProperty("reward", "reward", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Step?) {
        // A null value throws, so writing a nullable value needs nullSafe().
        if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("points")
		floatAdapter.toJson(writer, value.points)
		writer.name("reward")
		stringAdapter.toJson(writer, value.reward)
		writer.endObject()
    }

    override fun toString(): String = buildString (43) {
		append("GeneratedJsonAdapter(").append("AccumulatorSteps.Step").append(')')
    }

}

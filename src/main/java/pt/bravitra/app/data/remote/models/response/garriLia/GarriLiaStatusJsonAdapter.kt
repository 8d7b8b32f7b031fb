/*
 * Reads and writes GarriLiaStatus as a JSON object with the keys currentStep, currentPoints and
 * rewards. fromJson stores each known key in a local variable and skips unknown keys. It then
 * builds the object directly when rewards was read. When rewards was absent it goes through
 * Kotlin's default-argument constructor, so the class's emptyList default applies. toJson writes
 * the three keys in that fixed order, and the reflective constructor is cached in constructorRef
 * across calls.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GarriLiaStatusJsonAdapter(
	moshi: Moshi
) : JsonAdapter<GarriLiaStatus>() {
	private val options: Options = Options.of("currentStep", "currentPoints",
			"rewards")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
			emptySet(), "currentStep")

	private val rewardsAdapter: JsonAdapter<List<MelraNorReward>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, MelraNorReward::class.java),
			emptySet(), "rewards")

	override fun toString(): String = buildString(37) {
			append("GeneratedJsonAdapter(").append("GarriLiaStatus").append(')') }

	override fun fromJson(reader: JsonReader): GarriLiaStatus {
		var currentStep: Int? = null
		var currentPoints: Int? = null
		var rewards: List<MelraNorReward>? = null
		// Bit 2 (0x4) stays set while rewards is unread, which tells the default-argument
		// constructor to use that parameter's default. Reading rewards clears the bit, so -1
		// becomes 0xFFFFFFFB, which is -5.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null for either int fails here at once. A key that is absent is only
					// reported after the loop, by missingProperty.
					currentStep = intAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("currentStep", "currentStep", reader)
				}
				1 -> {
					currentPoints = intAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("currentPoints", "currentPoints", reader)
				}
				2 -> {
					rewards = rewardsAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("rewards", "rewards", reader)
					mask0 = mask0 and 0x00000004.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Equality holds only when rewards was read, so every argument is known and the plain
		// constructor is enough.
		return if (mask0 == 0xFFFFFFFB.toInt()) {
			GarriLiaStatus(
				currentStep = currentStep ?: throw Util.missingProperty("currentStep",
						"currentStep", reader),
				currentPoints = currentPoints ?: throw Util.missingProperty("currentPoints",
						"currentPoints", reader),
				rewards = rewards as List<MelraNorReward>
			)
		} else {
			// Looked up once and reused, so two threads racing here just resolve the same
			// constructor twice. Its trailing Int takes the mask, and the marker argument is
			// passed as null.
			val localConstructor: Constructor<GarriLiaStatus> = this.constructorRef ?:
					GarriLiaStatus::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
					Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			localConstructor.newInstance(
				currentStep ?: throw Util.missingProperty("currentStep", "currentStep", reader),
				currentPoints ?: throw Util.missingProperty("currentPoints", "currentPoints", reader),
				rewards,
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: GarriLiaStatus?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("currentStep")
		intAdapter.toJson(writer, value.currentStep)
		writer.name("currentPoints")
		intAdapter.toJson(writer, value.currentPoints)
		writer.name("rewards")
		rewardsAdapter.toJson(writer, value.rewards)
		writer.endObject()
	}

	@Volatile
	private var constructorRef: Constructor<GarriLiaStatus>? = null
}

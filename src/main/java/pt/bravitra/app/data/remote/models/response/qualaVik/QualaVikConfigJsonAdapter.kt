/*
 * Reads and writes QualaVikConfig JSON while keeping the class's default values for absent keys.
 * fromJson records in a bitmask which keys arrived. It then calls the plain constructor, or, when
 * any key is missing, the Kotlin defaults constructor found by reflection.
 */
package pt.bravitra.app.data.remote.models.response.qualaVik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QualaVikConfigJsonAdapter(moshi: Moshi) : JsonAdapter<QualaVikConfig>() {
	private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "canRegister")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "isEnabled")

	/**
	 * Looked up on first use and shared across threads. A race only causes a repeated lookup,
	 * since every thread stores the same constructor.
	 */
	@Volatile
	private var constructorRef: Constructor<QualaVikConfig>? = null

	override fun toString(): String = buildString(43) {
			append("GeneratedJsonAdapter(").append("QualaVikConfig")
			append(')') }

	override fun fromJson(reader: JsonReader): QualaVikConfig {
		var isEnabled: Boolean? = false
		var canRegister: Boolean? = false

		// Each bit that stays set marks a parameter that should take its default: bit 0 is
		// isEnabled and bit 1 is canRegister.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					isEnabled = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("isEnabled", "isEnabled", reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					canRegister = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("canRegister", "canRegister", reader)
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
		// Both low bits cleared means both keys were read, so no defaults are needed.
		if (mask0 == 0xfffffffc.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly

			return QualaVikConfig(
				isEnabled = isEnabled!!,
				canRegister = canRegister!!)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			val localConstructor: Constructor<QualaVikConfig> = this.constructorRef ?:
					QualaVikConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
					Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Example: JSON with only isEnabled gives a mask of 0xfffffffe. Bit 1 is still set, so
			// canRegister gets its default false and the passed value is ignored.
			return localConstructor.newInstance(
				isEnabled,
				canRegister,
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: QualaVikConfig?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("isEnabled")
		booleanAdapter.toJson(writer, value.isEnabled)
		writer.name("canRegister")
		booleanAdapter.toJson(writer, value.canRegister)
		writer.endObject()
	}
}

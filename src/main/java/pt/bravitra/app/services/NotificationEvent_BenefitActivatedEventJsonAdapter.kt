/*
 * Maps BenefitActivatedEvent to a JSON object with a single key, "jsonData", whose value is handed
 * to Moshi's CouponsUpdateList adapter. fromJson records in a bit mask whether that key appeared.
 * If it did, the public constructor is called; if not, the Kotlin defaults constructor is found by
 * reflection, cached, and left to supply an empty CouponsUpdateList. toJson always writes the key.
 */
package pt.bravitra.app.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [NotificationEvent.BenefitActivatedEvent].
 */
class NotificationEvent_BenefitActivatedEventJsonAdapter(moshi: Moshi) :
        JsonAdapter<NotificationEvent.BenefitActivatedEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jsonData")

    private val couponsUpdateListAdapter: JsonAdapter<NotificationEvent.BenefitActivatedEvent.CouponsUpdateList> =
            moshi.adapter(NotificationEvent.BenefitActivatedEvent.CouponsUpdateList::class.java,
            emptySet(), "couponsUpdateList")

    /**
     * Volatile so that a constructor looked up on one thread is seen by others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<NotificationEvent.BenefitActivatedEvent>? = null

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("NotificationEvent.BenefitActivatedEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationEvent.BenefitActivatedEvent {
        var couponsUpdateList: NotificationEvent.BenefitActivatedEvent.CouponsUpdateList? = null
        // Bit 0 set means couponsUpdateList is still missing; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    couponsUpdateList = couponsUpdateListAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("couponsUpdateList", "jsonData", reader)
                    // Clearing bit 0 turns -1 into -2; a repeated key keeps -2 and the last value
                    // wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            NotificationEvent.BenefitActivatedEvent(
                    couponsUpdateList!!
            )
        } else {
            // Reached only when the key was absent: the synthetic constructor gets the mask, so
            // bit 0 makes it ignore the null argument and use the default.
            val localConstructor: Constructor<NotificationEvent.BenefitActivatedEvent> =
                    this.constructorCache ?:
            NotificationEvent.BenefitActivatedEvent::class.java.getDeclaredConstructor(
                    NotificationEvent.BenefitActivatedEvent.CouponsUpdateList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = localConstructor
            localConstructor.newInstance(
                    couponsUpdateList,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationEvent.BenefitActivatedEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonData")
        couponsUpdateListAdapter.toJson(writer, value_.couponsUpdateList)
        writer.endObject()
    }
}

/*
 * Maps CouponUpdate to a JSON object with string keys "id" and "state", the latter filling
 * stateString. Both are required and have no defaults, so no mask or reflective constructor is
 * needed. A missing key or a null value throws, and the derived couponState is neither read nor
 * written.
 */
package pt.bravitra.app.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for
 * [NotificationEvent.BenefitActivatedEvent.CouponsUpdateList.CouponUpdate].
 */
class NotificationEvent_BenefitActivatedEvent_CouponsUpdateList_CouponUpdateJsonAdapter(moshi: Moshi) :
        JsonAdapter<NotificationEvent.BenefitActivatedEvent.CouponsUpdateList.CouponUpdate>() {
    /**
     * Index order matters: 0 is "id" and 1 is "state", as the when below expects.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "state")

    /**
     * One String adapter is shared by both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun toString(): String = buildString(92) {
        append("GeneratedJsonAdapter(").append("NotificationEvent.BenefitActivatedEvent.CouponsUpdateList.CouponUpdate").append(')')
    }

    override fun fromJson(reader: JsonReader):
            NotificationEvent.BenefitActivatedEvent.CouponsUpdateList.CouponUpdate {
        var id: String? = null
        var stateString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws unexpectedNull; a repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> stateString = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stateString", "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in order, so when both keys are absent the error names id.
        return NotificationEvent.BenefitActivatedEvent.CouponsUpdateList.CouponUpdate(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                stateString = stateString ?: throw Util.missingProperty("stateString", "state",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: NotificationEvent.BenefitActivatedEvent.CouponsUpdateList.CouponUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes both keys, id first; couponState is recomputed by the constructor when the
        // object is read back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("state")
        stringAdapter.toJson(writer, value_.stateString)
        writer.endObject()
    }
}

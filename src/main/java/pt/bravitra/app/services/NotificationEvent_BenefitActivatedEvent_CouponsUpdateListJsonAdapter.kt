/*
 * Maps CouponsUpdateList to a JSON object whose "benefits" key holds an array of coupon updates,
 * each element handled by Moshi's adapter for CouponUpdate through a parameterized List type.
 * Reading follows the same mask scheme as the event adapter. A present key leads to the plain
 * constructor, and an absent one to a cached reflective defaults constructor that supplies an
 * empty list. Writing always emits "benefits".
 */
package pt.bravitra.app.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [NotificationEvent.BenefitActivatedEvent.CouponsUpdateList].
 */
class NotificationEvent_BenefitActivatedEvent_CouponsUpdateListJsonAdapter(moshi: Moshi) :
        JsonAdapter<NotificationEvent.BenefitActivatedEvent.CouponsUpdateList>() {
    /**
     * selectName returns 0 for "benefits" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("benefits")

    /**
     * Built with the full List<CouponUpdate> type so Moshi can read each array element as a
     * CouponUpdate.
     */
    private val couponUpdatesAdapter: JsonAdapter<List<NotificationEvent.BenefitActivatedEvent.CouponsUpdateList.CouponUpdate>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NotificationEvent.BenefitActivatedEvent.CouponsUpdateList.CouponUpdate::class.java),
            emptySet(), "couponsCouponUpdates")

    @Volatile
    private var constructorCache: Constructor<NotificationEvent.BenefitActivatedEvent.CouponsUpdateList>? = null

    override fun toString(): String = buildString(79) {
        append("GeneratedJsonAdapter(").append("NotificationEvent.BenefitActivatedEvent.CouponsUpdateList").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationEvent.BenefitActivatedEvent.CouponsUpdateList {
        var couponUpdates:
                List<NotificationEvent.BenefitActivatedEvent.CouponsUpdateList.CouponUpdate>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null "benefits" value throws; only a missing key gets the empty default.
                    couponUpdates = couponUpdatesAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("couponsCouponUpdates", "benefits", reader)
                    // Marks the one parameter as supplied: mask0 goes from -1 to -2.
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
            NotificationEvent.BenefitActivatedEvent.CouponsUpdateList(
                    couponUpdates!!
            )
        } else {
            // Parameter types must match the synthetic constructor exactly: the erased List, then
            // the Int mask, then the marker class.
            val localConstructor:
                    Constructor<NotificationEvent.BenefitActivatedEvent.CouponsUpdateList> =
                    this.constructorCache ?:
            NotificationEvent.BenefitActivatedEvent.CouponsUpdateList::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = localConstructor
            // With bit 0 still set, the null couponUpdates is replaced by the default empty list.
            localConstructor.newInstance(
                    couponUpdates,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationEvent.BenefitActivatedEvent.CouponsUpdateList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("benefits")
        couponUpdatesAdapter.toJson(writer, value_.couponsCouponUpdates)
        writer.endObject()
    }
}

/*
 * Converts MelraNorReward to and from a flat JSON object with the keys "step", "isRedeemed" and
 * "info". It uses Moshi's Int and Boolean adapters and a nested adapter for Info. Reading collects
 * each value into a local nullable and builds the object only after the closing brace, once every
 * key has been checked.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Reads and writes MelraNorReward. All three fields are required, so a JSON null or an
 * absent key both fail.
 */
class MelraNorRewardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MelraNorReward>() {

    /**
     * The order here fixes the indices that selectName returns: 0 for step, 1 for isRedeemed, 2
     * for info. The when branches below depend on these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "step",
        "isRedeemed",
        "info"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "step"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isRedeemed"
    )

    private val infoAdapter: JsonAdapter<MelraNorReward.Info> =
        moshi.adapter(
            MelraNorReward.Info::class.java, emptySet(), "info"
        )

    override fun fromJson(reader: JsonReader): MelraNorReward {
        var step: Int? = null
        var isRedeemed: Boolean? = null
        var info: MelraNorReward.Info? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A key seen twice keeps its last value, and unknown
            // keys are skipped along with their values.
            when (reader.selectName(options)) {
                0 ->
                    step = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("step", "step", reader)
                1 ->
                    isRedeemed = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isRedeemed", "isRedeemed", reader)
                2 ->
                    info = infoAdapter.fromJson(reader)
                        ?: throw unexpectedNull("info", "info", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in the order step, isRedeemed, info, so the error names the
        // first absent key in that order.
        return MelraNorReward(
            step = step ?: throw missingProperty("step", "step", reader),
            isRedeemed = isRedeemed ?: throw missingProperty("isRedeemed", "isRedeemed", reader),
            info = info ?: throw missingProperty("info", "info", reader)
        )
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MelraNorReward").append(')')
    }

    override fun toJson(value_writer: JsonWriter, value_: MelraNorReward?) {
        with(value_writer) {
            if (value_ == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
            }

            // Keys are written in one fixed order, and info is serialized by the Info adapter.
            beginObject()
            name("step")
            intAdapter.toJson(this, value_.step)
            name("isRedeemed")
            booleanAdapter.toJson(this, value_.isRedeemed)
            name("info")
            infoAdapter.toJson(this, value_.info)
            endObject()
        }
    }
}

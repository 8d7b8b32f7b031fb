/*
 * Converts RecommendationsParameters to and from a JSON object whose keys are page, pageSize,
 * userHasLoyaltyCardApproved and ompd, with ompd feeding the ompdCard property. While reading, a
 * bit mask records which of the first three keys appeared. If all three appeared, the plain
 * constructor is called; otherwise the constructor that takes the mask is found by reflection,
 * cached, and called so that the class's defaults fill the missing values. Writing emits all four
 * keys in a fixed order.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [RecommendationsParameters].
 */
@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
class RecommendationsParametersJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationsParameters>()
{
    /**
     * The order here sets the indexes that selectName returns, so it must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "pageSize", "userHasLoyaltyCardApproved", "ompd")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "page")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "userHasLoyaltyCardApproved")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ompdCard")
    /**
     * Volatile makes a cached constructor visible across threads; if two threads race, the lookup
     * simply runs twice.
     */
    @Volatile
    private var cachedConstructor: Constructor<RecommendationsParameters>? = null
    override fun fromJson(reader: JsonReader): RecommendationsParameters
    {
        var page: Int = 0
        var pageSize: Int = 0
        var userHasLoyaltyCardApproved: Boolean = false
        var ompdCard: String? = null
        // Every bit starts set, and each key found clears one bit: page clears bit 0, pageSize bit
        // 1, the flag bit 2. With only page and the flag present, the mask is -1 & ~1 & ~4 =
        // 0xFFFFFFFA, so bit 1 still marks pageSize as absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                0 ->
                    {
                        // An explicit JSON null throws instead of falling back to a default.
                        page = intAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("page", "page", reader)
                        mask = mask and 0x1.inv()
                    }
                1 ->
                    {
                        pageSize = intAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("pageSize", "pageSize", reader)
                        mask = mask and 0x2.inv()
                    }
                2 ->
                    {
                        userHasLoyaltyCardApproved = booleanAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("userHasLoyaltyCardApproved",
                                        "userHasLoyaltyCardApproved", reader)
                        mask = mask and 0x4.inv()
                    }
                // ompd has no mask bit. When the other three keys are present, a missing ompd
                // yields null. In the reflective path, bit 3 stays set, so the class's default
                // applies.
                3 -> ompdCard = stringAdapter.fromJson(reader)
                -1 ->
                    {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared, meaning all three required keys were
        // read.
        if (mask == 0xfffffff8.toInt())
        {
            // All parameters except the optional ones are present.
            return RecommendationsParameters(
                    page = page,
                    pageSize = pageSize,
                    userHasLoyaltyCardApproved = userHasLoyaltyCardApproved,
                    ompdCard = ompdCard
            )
        }
        // The parameter types are the four properties, then the mask int, then the marker type.
        val localConstructor: Constructor<RecommendationsParameters> = this.cachedConstructor ?:
                RecommendationsParameters::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.cachedConstructor = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                page,
                pageSize,
                userHasLoyaltyCardApproved,
                ompdCard,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationsParameters?)
    {
        // Null values are not written here and need the nullSafe wrapper.
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("userHasLoyaltyCardApproved")
        booleanAdapter.toJson(writer, value_.userHasLoyaltyCardApproved)
        writer.name("ompd")
        stringAdapter.toJson(writer, value_.ompdCard)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("RecommendationsParameters").append(')')
        }
}

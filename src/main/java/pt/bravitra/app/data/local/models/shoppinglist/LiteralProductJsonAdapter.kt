/*
 * Reads and writes LiteralProduct as a JSON object with eleven keys, using String, Long, Int,
 * Boolean and ShoppingListCategory adapters from the Moshi instance. While reading, fromJson
 * records in mask0 which keys with constructor defaults were present. If all were present it calls
 * the primary constructor directly; otherwise it calls a constructor found by reflection and
 * passes the mask so that absent values take their defaults. category is required on both paths,
 * and priceLabel is set on the built object afterwards.
 */
package pt.bravitra.app.data.local.models.shoppinglist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiteralProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiteralProduct>() {
    /**
     * The position of each name in this list is what selectName returns and what the when branches
     * match, so reordering or inserting names shifts every branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "timeStamp",
            "category",
            "name",
            "quantity",
            "checked",
            "dateUpdated",
            "sortOrder",
            "manualOrder",
            "deleted",
            "priceLabel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "timeStamp")

    private val categoryAdapter: JsonAdapter<ShoppingListCategory> =
            moshi.adapter(ShoppingListCategory::class.java, emptySet(), "category")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "quantity")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "checked")

    override fun toString(): String = "GeneratedJsonAdapter(" + "LiteralProduct" + ")"

    /**
     * Holds the reflective constructor, which is looked up on the first fromJson call that lacks a
     * defaulted key and reused after that. It is volatile so that a value stored by one thread is
     * visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<LiteralProduct>? = null

    override fun fromJson(reader: JsonReader): LiteralProduct {
        var id: String? = null
        // The primitive-typed locals start non-null because newInstance must unbox them even when
        // their key is absent. The still-set mask bit then makes the constructor ignore these
        // placeholder values.
        var timeStamp: Long? = 0L
        var category: ShoppingListCategory? = null
        var name: String? = null
        var quantity: Int? = 0
        var checked: Boolean? = false
        var dateUpdated: String? = null
        var sortOrder: Int? = 0
        var manualOrder: Int? = 0
        var deleted: Boolean? = false
        var priceLabel: String? = null
        // All bits start set, and each defaulted key that is read clears its own bit. id clears
        // bit 0 and deleted clears bit 9; bit 2 is never cleared because category does not touch
        // the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
                            "timeStamp", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // category leaves the mask alone. Its absence is detected only after the loop,
                // where both construction paths throw a missing-property error.
                2 -> {
                    category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                            "category", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                            "quantity", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked",
                            "checked", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    dateUpdated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateUpdated",
                            "dateUpdated", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
                            "sortOrder", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    manualOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manualOrder",
                            "manualOrder", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
                            "deleted", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                // priceLabel is neither masked nor passed as a constructor argument; it is applied
                // to the finished object below.
                10 -> {
                    priceLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceLabel",
                            "priceLabel", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: LiteralProduct
        // When all ten defaulted keys were read, bits 0, 1 and 3 to 9 are cleared from -1, which
        // leaves 0xfffffc04. For example, a JSON object lacking only "quantity" keeps bit 4 set,
        // giving 0xfffffc14, so the reflective path runs instead.
        if (mask0 == 0xfffffc04.toInt()) {
            // Every parameter with a default value is present, so the primary constructor is used.
            result = LiteralProduct(
                id = id as String,
                timeStamp = timeStamp as Long,
                category = category ?: throw Util.missingProperty("category", "category",
                    reader),
                name = name as String,
                quantity = quantity as Int,
                checked = checked as Boolean,
                dateUpdated = dateUpdated as String,
                sortOrder = sortOrder as Int,
                manualOrder = manualOrder as Int,
                deleted = deleted as Boolean
            )
        } else {
            // Missing values fall back to their defaults through the synthetic constructor.
            val localConstructor: Constructor<LiteralProduct> = this.constructorRef
                ?: LiteralProduct::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    ShoppingListCategory::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the parameter-type list above: the ten field values, then
            // mask0, then null for the marker slot. Null ids, names or dateUpdated values from
            // absent keys are harmless, because their set bits tell the constructor to use its
            // defaults.
            result = localConstructor.newInstance(
                id,
                timeStamp,
                category ?: throw Util.missingProperty("category", "category", reader),
                name,
                quantity,
                checked,
                dateUpdated,
                sortOrder,
                manualOrder,
                deleted,
                mask0,
                null
            )
        }

        // A JSON null for priceLabel would already have thrown in the loop, so a null here means
        // the key was absent. In that case the priceLabel value set by the constructor is kept.
        result.priceLabel = priceLabel ?: result.priceLabel
        return result
    }

    override fun toJson(writer: JsonWriter, value_: LiteralProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eleven keys in the order of options. Output from this method, when read back
        // by fromJson, therefore contains every defaulted key and takes the primary-constructor
        // path.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("timeStamp")
        longAdapter.toJson(writer, value_.timeStamp)
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("checked")
        booleanAdapter.toJson(writer, value_.checked)
        writer.name("dateUpdated")
        stringAdapter.toJson(writer, value_.dateUpdated)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("manualOrder")
        intAdapter.toJson(writer, value_.manualOrder)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.deleted)
        writer.name("priceLabel")
        stringAdapter.toJson(writer, value_.priceLabel)
        writer.endObject()
    }
}

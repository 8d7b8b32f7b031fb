/*
 * Converts PurchaseProduct values to and from JSON objects with Moshi, handing each property to a
 * per-type adapter fetched from the Moshi instance at construction. Reading walks the object key
 * by key and matches each name against a fixed option table. It stores each value in a local and
 * clears one bit of a mask for every property seen. When every bit is cleared the object is built
 * directly; otherwise a constructor that takes the mask is found by reflection, cached, and
 * invoked so absent properties receive defaults. Writing emits all sixteen properties under the
 * same JSON names, so id travels as elasticID and sortOrder as discountSortOrder.
 */
package pt.bravitra.app.data.local.models.purchases

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pt.bravitra.app.data.local.models.products.Promotion
import pt.bravitra.app.data.remote.models.response.BrandResponse

class PurchaseProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseProduct>() {
    /**
     * Order matters: selectName returns the index of the matched name, and that index picks both
     * the branch and the mask bit in fromJson, so elasticID is bit 0 and isSelected is bit 15;
     * inserting or reordering entries means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "elasticID",
        "categoryId",
        "name",
        "image",
        "description",
        "thumb",
        "brand",
        "storePrice",
        "measureUnitCode",
        "hasLowerPrice",
        "bestPromotion",
        "discountSortOrder",
        "isNew",
        "purchasePrice",
        "purchaseQuantity",
        "isSelected",
    )

    /**
     * One String adapter serves every text property; the last argument only names the field in
     * Moshi's message if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by categoryId and discountSortOrder; a null result is rejected by each caller with
     * unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "categoryId",
    )

    private val brandResponseAdapter: JsonAdapter<BrandResponse> = moshi.adapter(
        BrandResponse::class.java,
        emptySet(),
        "brand",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "hasLowerPrice",
    )

    /**
     * Typed as nullable because bestPromotion is the only property whose null result is stored
     * rather than rejected.
     */
    private val promotionAdapter: JsonAdapter<Promotion?> = moshi.adapter(
        Promotion::class.java,
        emptySet(),
        "bestPromotion",
    )

    /**
     * Caches the reflective constructor across calls; volatile so a lookup stored by one thread is
     * seen by others, and two threads that both find it null each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PurchaseProduct>? = null

    override fun toJson(
        writer: JsonWriter,
        value: PurchaseProduct?,
    ) {
        writeProduct(writer, value)
    }

    override fun fromJson(reader: JsonReader): PurchaseProduct {
        // Starts with every bit set (-1); each property read clears its own bit, so after the loop
        // a set bit among the low 16 marks a property that never appeared in the JSON.
        var mask: Int = -1

        var product: PurchaseProduct?

        var categoryId = 0
        // Values start null, zero or false and stay that way only for absent properties, which the
        // defaults path then replaces.
        var id: String? = null
        var name: String? = null
        var image: String? = null
        var description: String? = null
        var thumb: String? = null
        var brand: BrandResponse? = null
        var storePrice: String? = null
        var measureUnitCode: String? = null
        var hasLowerPrice = false
        var bestPromotion: Promotion? = null
        var sortOrder = 0
        var isNew = false
        var purchasePrice: String? = null
        var purchaseQuantity: String? = null
        var isSelected = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A key not in the options table is skipped together with its whole value,
                    // nested objects included, so extra fields never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here fails at once through Moshi's unexpectedNull, which reports
                    // the Kotlin name id, the JSON name elasticID and the reader's path.
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "elasticID",
                        reader,
                    )
                    // If a key repeats, the later value overwrites the earlier one and the already
                    // cleared bit is cleared again.
                    mask = mask and 0b1.inv()
                }

                1 -> {
                    categoryId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryId",
                        "categoryId",
                        reader,
                    )
                    mask = mask and 0b10.inv()
                }

                2 -> {
                    name = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0b100.inv()
                }

                3 -> {
                    image = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                    mask = mask and 0b1000.inv()
                }

                4 -> {
                    description = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 0b10000.inv()
                }

                5 -> {
                    thumb = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumb", "thumb", reader)
                    mask = mask and 0b100000.inv()
                }

                6 -> {
                    brand = brandResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brand", "brand", reader)
                    mask = mask and 0b1000000.inv()
                }

                7 -> {
                    storePrice = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storePrice", "storePrice", reader)
                    mask = mask and 0b10000000.inv()
                }

                8 -> {
                    measureUnitCode = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("measureUnitCode", "measureUnitCode", reader)
                    mask = mask and 0b100000000.inv()
                }

                9 -> {
                    hasLowerPrice = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasLowerPrice",
                        "hasLowerPrice",
                        reader,
                    )
                    mask = mask and 0b1000000000.inv()
                }

                10 -> {
                    // No null check: a null promotion is kept and still counts as present by
                    // clearing bit 10, so it is passed as given instead of being defaulted.
                    bestPromotion = promotionAdapter.fromJson(reader)
                    mask = mask and 0b10000000000.inv()
                }

                11 -> {
                    // The error names the property sortOrder while the key being read is
                    // discountSortOrder.
                    sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sortOrder",
                        "discountSortOrder",
                        reader,
                    )
                    mask = mask and 0b100000000000.inv()
                }

                12 -> {
                    isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isNew",
                        "isNew",
                        reader,
                    )
                    mask = mask and 0b1000000000000.inv()
                }

                13 -> {
                    purchasePrice = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchasePrice", "purchasePrice", reader)
                    mask = mask and 0b10000000000000.inv()
                }

                14 -> {
                    purchaseQuantity = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseQuantity", "purchaseQuantity", reader)
                    mask = mask and 0b100000000000000.inv()
                }

                15 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask = mask and 0b1000000000000000.inv()
                }
            }
        }
        // Closing the object leaves the reader positioned after it, so an enclosing adapter can
        // continue with the next token.
        reader.endObject()

        // All 16 properties were present in the JSON
        if (mask == 0xffff0000.toInt()) {
            // 0xffff0000 is -1 with its low 16 bits cleared, one per property; the !! operators
            // cannot fail here because each required value was checked non-null in the same branch
            // that cleared its bit.
            return PurchaseProduct(
                id = id!!,
                categoryId = categoryId,
                name = name!!,
                image = image!!,
                description = description!!,
                thumb = thumb!!,
                brand = brand!!,
                storePrice = storePrice!!,
                measureUnitCode = measureUnitCode!!,
                hasLowerPrice = hasLowerPrice,
                bestPromotion = bestPromotion,
                sortOrder = sortOrder,
                isNew = isNew,
                purchasePrice = purchasePrice!!,
                purchaseQuantity = purchaseQuantity!!,
                isSelected = isSelected,
            )
        } else {
            // Reached when at least one property was absent. For example, JSON without isNew
            // leaves bit 12 set, giving mask 0xffff1000, which tells the constructor to substitute
            // the default for isNew instead of the false placeholder.
            var localConstructor: Constructor<PurchaseProduct>? = constructorRef
            if (localConstructor == null) {
                // The signature lists the sixteen property types in declaration order, then an int
                // for the mask and Kotlin's default-constructor marker type; if PurchaseProduct
                // does not match, getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = PurchaseProduct::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    BrandResponse::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Promotion::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            }

            // Arguments follow the same order; absent values go in as null, 0 or false and are
            // replaced wherever their mask bit is set, and the trailing marker argument is always
            // null.
            product = localConstructor.newInstance(
                id,
                categoryId,
                name,
                image,
                description,
                thumb,
                brand,
                storePrice,
                measureUnitCode,
                hasLowerPrice,
                bestPromotion,
                sortOrder,
                isNew,
                purchasePrice,
                purchaseQuantity,
                isSelected,
                mask,
                null,
            )

            return product
        }
    }

    /**
     * Reachable directly as well as through toJson; it writes all sixteen keys whatever their
     * values, so its output reads back through fromJson with every bit cleared and takes the
     * direct constructor path.
     */
    fun writeProduct(
        writer: JsonWriter,
        product: PurchaseProduct?,
    ) {
        // A null product is refused rather than written as JSON null; the message points callers
        // to nullSafe(), which deals with null before this method runs.
        if (product == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names mirror the options table, including elasticID for id.
        writer.name("elasticID")
        this.stringAdapter.toJson(writer, product.id)
        writer.name("categoryId")
        this.intAdapter.toJson(writer, product.categoryId)
        writer.name("name")
        this.stringAdapter.toJson(writer, product.name)
        writer.name("image")
        this.stringAdapter.toJson(writer, product.image)
        writer.name("description")
        this.stringAdapter.toJson(writer, product.description)
        writer.name("thumb")
        this.stringAdapter.toJson(writer, product.thumb)
        writer.name("brand")
        this.brandResponseAdapter.toJson(writer, product.brand)
        writer.name("storePrice")
        this.stringAdapter.toJson(writer, product.storePrice)
        writer.name("measureUnitCode")
        this.stringAdapter.toJson(writer, product.measureUnitCode)
        writer.name("hasLowerPrice")
        this.booleanAdapter.toJson(writer, product.hasLowerPrice)
        writer.name("bestPromotion")
        this.promotionAdapter.toJson(writer, product.bestPromotion)
        // The property sortOrder is written under the key discountSortOrder, matching what
        // fromJson expects.
        writer.name("discountSortOrder")
        this.intAdapter.toJson(writer, product.sortOrder)
        writer.name("isNew")
        this.booleanAdapter.toJson(writer, product.isNew)
        writer.name("purchasePrice")
        this.stringAdapter.toJson(writer, product.purchasePrice)
        writer.name("purchaseQuantity")
        this.stringAdapter.toJson(writer, product.purchaseQuantity)
        writer.name("isSelected")
        this.booleanAdapter.toJson(writer, product.isSelected)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PurchaseProduct").append(')')
    }
}

/*
 * Converts a PriceCalculationRequest to and from a JSON object whose required products member is
 * an array of PriceCalculation items. The list adapter comes from Moshi for the parameterized list
 * type. Each element is therefore read and written by whichever adapter Moshi holds for
 * PriceCalculation.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import pt.bravitra.app.data.local.models.products.PriceCalculation

internal class PriceCalculationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PriceCalculationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * At runtime MutableList::class.java is java.util.List, so this asks Moshi for its standard
     * collection adapter typed as List<PriceCalculation>.
     */
    private val productsAdapter: JsonAdapter<List<PriceCalculation>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PriceCalculation::class.java
            ), emptySet(), "products"
        )

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("PriceCalculationRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PriceCalculationRequest {
        var products: List<PriceCalculation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array gives an empty list and is accepted, while "products": null
                    // throws here.
                    products = productsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Without a products key the request cannot be built, even when other keys were present
        // and skipped.
        return PriceCalculationRequest(
            products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceCalculationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }
}

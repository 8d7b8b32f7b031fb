/*
 * Converts MelneRiaCardProvisory to and from a JSON object with three string properties, using one
 * Moshi String adapter for every value. fromJson records in a bit mask which names it has seen.
 * When all three arrived it calls the primary constructor directly. Otherwise it goes through a
 * defaults constructor found by reflection, which it caches in a volatile field for later calls.
 * toJson refuses a null value, so callers that may hold null need the nullSafe wrapper.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for MelneRiaCardProvisory. It writes all three strings in a fixed order and reads
 * them in any order.
 */
class MelneRiaCardProvisoryJsonAdapter(moshi: Moshi) : JsonAdapter<MelneRiaCardProvisory>() {

    /**
     * The position of each name here is the index selectName returns, so this list must stay in
     * step with the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("maskedCardNumber", "hashedCardNumber", "cardNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "maskedCardNumber")
    public override fun toString(): String {
        val sb: StringBuilder = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(").append("MelneRiaCardProvisory").append(')')
        return sb.toString()
    }

    
    /**
     * Names are written in a fixed order. Each value goes through stringAdapter, so any String
     * adapter registered on the Moshi instance takes effect here too.
     */
    public override fun toJson(writer: JsonWriter, value: MelneRiaCardProvisory?) {

   if (value == null) {
               throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
         }
      writer.beginObject()
      writer.name("maskedCardNumber")
      this.stringAdapter.toJson(writer, value.maskedCardNumber)
      writer.name("hashedCardNumber")
      this.stringAdapter.toJson(writer, value.hashedCardNumber)
      writer.name("cardNumber")
      this.stringAdapter.toJson(writer, value.cardNumber)
      writer.endObject()
   }

    
    public override fun fromJson(reader: JsonReader): MelneRiaCardProvisory {
            // One bit per property; a cleared bit means the property was read
            var __marker: Int = -1
        var maskedCardNumber: String? = null
        var hashedCardNumber: String? = null
        var cardNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their value. A repeated known
            // name overwrites the earlier value.
            when (reader.selectName(this.options)){
                -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                0 -> {
                        maskedCardNumber = this.stringAdapter.fromJson(reader)
                            // A JSON null is rejected rather than stored, so a cleared bit always
                            // means a non-null string.
                            if (maskedCardNumber == null) { throw Util.unexpectedNull("maskedCardNumber", "maskedCardNumber", reader) }
                        __marker = __marker and -2
                    }
                1 -> {
                        hashedCardNumber = this.stringAdapter.fromJson(reader)
                            if (hashedCardNumber == null) { throw Util.unexpectedNull("hashedCardNumber", "hashedCardNumber", reader) }
                        __marker = __marker and -3
                    }
                2 -> {
                        cardNumber = this.stringAdapter.fromJson(reader)
                            if (cardNumber == null) { throw Util.unexpectedNull("cardNumber", "cardNumber", reader) }
                        __marker = __marker and -5
                    }
                else -> {
                    }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 from -1 leaves -8, so this test holds only when all three names
        // were read, and the !! operators cannot fail. With only maskedCardNumber and cardNumber
        // the mask is -1 and -2 and -5 = -6, which keeps bit 1 set and takes the path below.
        if (__marker == -8) { return MelneRiaCardProvisory(maskedCardNumber!!, hashedCardNumber!!, cardNumber!!) }
        // Some properties are missing: use the defaults constructor with the mask
        var constructorCache: Constructor<MelneRiaCardProvisory>? = this.constructorCache
        if (constructorCache == null) {
            // The lookup asks for the three strings followed by the int mask and the marker class.
            // Set bits in the mask tell Kotlin's defaults constructor to use the declared default
            // for that parameter.
            constructorCache = (MelneRiaCardProvisory::class.java.getDeclaredConstructor(
               *arrayOf(String::class.java,
                        String::class.java,
                        String::class.java,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)))
            this.constructorCache = constructorCache
         }
        // The still-null strings are passed as placeholders for the masked parameters, and null
        // fills the marker slot.
        return ((constructorCache.newInstance(maskedCardNumber, hashedCardNumber, cardNumber, __marker, null)))!!
   }

    /**
     * Filled lazily on the first incomplete object. Two threads may both look it up, and volatile
     * makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorCache: Constructor<MelneRiaCardProvisory>? = null
 }

/*
 * Converts Savings to and from a JSON object whose single number, totalSaved, goes through Moshi's
 * Float adapter. fromJson skips unknown names and throws when totalSaved is null or absent. toJson
 * throws on a null Savings unless the adapter is wrapped with nullSafe.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsJsonAdapter(moshi: Moshi) : JsonAdapter<Savings>(){



    private val options: JsonReader.Options = JsonReader.Options.of("totalSaved")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "totalSaved")

    public override fun toString(): String {
        val sb: StringBuilder = StringBuilder(29)
        sb.append("GeneratedJsonAdapter(").append("Savings").append(')')
        return sb.toString()
    }

    
    public override fun toJson(writer: JsonWriter, value: Savings?) {

   if (value == null) {
               throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
         }
      writer.beginObject()
      writer.name("totalSaved")
      this.floatAdapter.toJson(writer, value.totalSaved)
      writer.endObject()
   }

    
    public override fun fromJson(reader: JsonReader): Savings {
        var totalSaved: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is totalSaved, the only name in options. Any other name returns -1 and is
            // skipped with its value, and a repeated totalSaved keeps the last number.
            when (reader.selectName(this.options)){
                -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                0 -> {
                        totalSaved = this.floatAdapter.fromJson(reader)
                            if (totalSaved == null) { throw Util.unexpectedNull("totalSaved", "totalSaved", reader) }
                    }
                else -> {
                    }
            }
        }
        reader.endObject()
        // An object such as {} ends the loop with totalSaved still null, so this throws instead of
        // building Savings.
        if (totalSaved == null) { throw Util.missingProperty("totalSaved", "totalSaved", reader) }
        return Savings(totalSaved)
   }
 }

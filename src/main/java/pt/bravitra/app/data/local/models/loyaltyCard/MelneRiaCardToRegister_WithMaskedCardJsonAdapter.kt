/*
 * Converts MelneRiaCardToRegister.WithMaskedCard to and from a JSON object with maskedCardNumber
 * and hashedCardNumber, both strings read through one shared String adapter. Reading accepts the
 * names in any order, skips unknown names and requires both values to be present and non-null.
 * Writing emits maskedCardNumber before hashedCardNumber and throws on a null value unless the
 * adapter is wrapped with nullSafe.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MelneRiaCardToRegister_WithMaskedCardJsonAdapter(moshi: Moshi) :
        JsonAdapter<MelneRiaCardToRegister.WithMaskedCard>(){



    /**
     * The position in this list is the index selectName returns, matching the 0 and 1 branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("maskedCardNumber", "hashedCardNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "maskedCardNumber")
    public override fun toString(): String {
        // 60 is 21 for the prefix, 38 for "MelneRiaCardToRegister.WithMaskedCard" and 1 for the
        // parenthesis.
        val sb: StringBuilder = StringBuilder(60)
        sb.append("GeneratedJsonAdapter(").append("MelneRiaCardToRegister.WithMaskedCard").append(
                ')')
        return sb.toString()
    }

    
    public override fun toJson(writer: JsonWriter,
            value: MelneRiaCardToRegister.WithMaskedCard?) {

   if (value == null) {
               throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
         }
      writer.beginObject()
      writer.name("maskedCardNumber")
      this.stringAdapter.toJson(writer, value.maskedCardNumber)
      writer.name("hashedCardNumber")
      this.stringAdapter.toJson(writer, value.hashedCardNumber)
      writer.endObject()
   }

    
    public override fun fromJson(reader: JsonReader):
            MelneRiaCardToRegister.WithMaskedCard {
        var maskedCardNumber: String? = null
        var hashedCardNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other name returns -1 and is skipped with its value. A repeated name overwrites
            // the earlier value.
            when (reader.selectName(this.options)){
                -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                0 -> {
                        maskedCardNumber = this.stringAdapter.fromJson(reader)
                            if (maskedCardNumber == null) { throw Util.unexpectedNull("maskedCardNumber", "maskedCardNumber", reader) }
                    }
                1 -> {
                        hashedCardNumber = this.stringAdapter.fromJson(reader)
                            if (hashedCardNumber == null) { throw Util.unexpectedNull("hashedCardNumber", "hashedCardNumber", reader) }
                    }
                else -> {
                    }
            }
        }
        reader.endObject()
        // When both names are absent the error names maskedCardNumber, since it is checked first.
        // Only after both checks pass does the constructor receive non-null values.
        if (maskedCardNumber == null) { throw Util.missingProperty("maskedCardNumber", "maskedCardNumber", reader) }
        if (hashedCardNumber == null) { throw Util.missingProperty("hashedCardNumber", "hashedCardNumber", reader) }
        return MelneRiaCardToRegister.WithMaskedCard(maskedCardNumber, hashedCardNumber)
   }
 }

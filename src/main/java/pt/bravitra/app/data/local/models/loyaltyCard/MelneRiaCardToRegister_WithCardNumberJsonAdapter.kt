/*
 * Converts MelneRiaCardToRegister.WithCardNumber to and from a JSON object that holds only
 * cardNumber. Reading skips unknown names, rejects a null value and throws if the name never
 * appears. Writing throws on a null value unless the adapter is wrapped with nullSafe.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MelneRiaCardToRegister_WithCardNumberJsonAdapter(moshi: Moshi) :
        JsonAdapter<MelneRiaCardToRegister.WithCardNumber>(){



    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardNumber")
    public override fun toString(): String {
        val sb: StringBuilder = StringBuilder(60)
        sb.append("GeneratedJsonAdapter(").append("MelneRiaCardToRegister.WithCardNumber").append(
                ')')
        return sb.toString()
    }

    
    public override fun toJson(writer: JsonWriter,
            value: MelneRiaCardToRegister.WithCardNumber?) {

   if (value == null) {
               throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
         }
      writer.beginObject()
      writer.name("cardNumber")
      this.stringAdapter.toJson(writer, value.cardNumber)
      writer.endObject()
   }

    
    public override fun fromJson(reader: JsonReader):
            MelneRiaCardToRegister.WithCardNumber {
        var cardNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for cardNumber and -1 for any other name, whose value is skipped.
            // A repeated cardNumber keeps the last value.
            when (reader.selectName(this.options)){
                -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                0 -> {
                        cardNumber = this.stringAdapter.fromJson(reader)
                            if (cardNumber == null) { throw Util.unexpectedNull("cardNumber", "cardNumber", reader) }
                    }
                else -> {
                    }
            }
        }
        reader.endObject()
        // Reached when the object ended without cardNumber, for example {} or {"other":1}, because
        // only the 0 branch sets it.
        if (cardNumber == null) { throw Util.missingProperty("cardNumber", "cardNumber", reader) }
        return MelneRiaCardToRegister.WithCardNumber(cardNumber)
   }
 }

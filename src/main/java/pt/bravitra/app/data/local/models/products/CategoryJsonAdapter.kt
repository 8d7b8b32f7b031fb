/*
 * Maps Category objects to and from six-key JSON objects through Moshi. fromJson reads keys in any
 * order, matching each against the options table and sending its value to the shared int, string
 * or boolean adapter. Each key it sees clears one bit in a mask, and unknown keys are skipped.
 * When every key arrived it calls the primary constructor. Otherwise it reflectively looks up
 * Kotlin's synthetic default-argument constructor, caches it and passes the mask so that absent
 * parameters take their declared defaults. toJson writes all six fields in a fixed order.
 */
package pt.bravitra.app.data.local.models.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    /**
     * Index order here is what selectName returns, so position n must match branch n in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "primaryColor",
            "secondaryColor", "count", "isTailoredForYou")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One string adapter serves all four string properties: title, primaryColor, secondaryColor
     * and count.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isTailoredForYou")

    /**
     * Volatile makes a constructor found on one thread visible to others; a race only repeats the
     * lookup and stores an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }

    override fun fromJson(reader: JsonReader): Category {
        // These are placeholders for the primitive slots, used only when the key is absent and the
        // default constructor replaces them by the bit still set in mask0.
        var id: Int? = 0
        var title: String? = null
        var primaryColor: String? = null
        var secondaryColor: String? = null
        var count: String? = null
        var isTailoredForYou: Boolean? = false
        // All bits start set, and bit n is cleared once key n has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              id = intAdapter.fromJson(reader)
              // An explicit JSON null is rejected here rather than falling back to the default.
              if (id == null) throw Util.unexpectedNull("id", "id", reader)
              mask0 = mask0 and 1.inv()
            }
            1 -> {
              title = stringAdapter.fromJson(reader)
              if (title == null) throw Util.unexpectedNull("title", "title", reader)
              mask0 = mask0 and 2.inv()
            }
            2 -> {
              primaryColor = stringAdapter.fromJson(reader)
              if (primaryColor == null) throw Util.unexpectedNull("primaryColor", "primaryColor",
                      reader)
              mask0 = mask0 and 4.inv()
            }
            3 -> {
              secondaryColor = stringAdapter.fromJson(reader)
              if (secondaryColor == null) throw Util.unexpectedNull("secondaryColor",
                      "secondaryColor", reader)
              mask0 = mask0 and 8.inv()
            }
            4 -> {
              count = stringAdapter.fromJson(reader)
              if (count == null) throw Util.unexpectedNull("count", "count", reader)
              mask0 = mask0 and 16.inv()
            }
            5 -> {
              isTailoredForYou = booleanAdapter.fromJson(reader)
              if (isTailoredForYou == null) throw Util.unexpectedNull("isTailoredForYou",
                      "isTailoredForYou", reader)
              mask0 = mask0 and 32.inv()
            }
            -1 -> {
              // For a name not in options, both the name and its value are skipped so reading
              // stays aligned.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Six cleared bits give -1 and ~63 = -64; with only id and title present, mask0 is -4, and
        // bits 2 to 5 mark the four fields that take defaults.
        if (mask0 == -64) {
          return Category(id as Int, title as String, primaryColor as String, secondaryColor as String,
              count as String, isTailoredForYou as Boolean)
        } else {
          // Parameter types are the six properties, then the int mask, then the marker type that
          // identifies the synthetic constructor.
          val localConstructor = constructorRef ?: Category::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                  .also { constructorRef = it }
          // The trailing null fills the marker parameter.
          return localConstructor.newInstance(id, title, primaryColor, secondaryColor, count,
                  isTailoredForYou, mask0, null)
        }
      }

    override fun toJson(writer: JsonWriter, value_: Category?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every field is written, even when it equals its default.
      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value_.id)
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("primaryColor")
      stringAdapter.toJson(writer, value_.primaryColor)
      writer.name("secondaryColor")
      stringAdapter.toJson(writer, value_.secondaryColor)
      writer.name("count")
      stringAdapter.toJson(writer, value_.count)
      writer.name("isTailoredForYou")
      booleanAdapter.toJson(writer, value_.isTailoredForYou)
      writer.endObject()
    }
}

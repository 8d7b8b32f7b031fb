/*
 * Converts CouponsList to and from a JSON object with the keys "benefits", "cardBalance" and
 * "accumulator", passing each value to an adapter taken from the Moshi instance. fromJson accepts
 * the keys in any order and records in a bit mask which ones arrived. If all three arrived it
 * calls the primary constructor; otherwise it calls the defaults-aware constructor, which it finds
 * by reflection and caches. toJson writes all three keys in a fixed order.
 */
package pt.bravitra.app.data.local.models.coupons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import pt.bravitra.app.data.local.models.cardBalance.CardBalance

class CouponsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponsList>() {
  /**
   * selectName returns the position in this list, so 0 is "benefits" (stored as coupons), 1 is
   * "cardBalance" and 2 is "accumulator"; -1 means no match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("benefits", "cardBalance",
      "accumulator")

  private val couponsAdapter: JsonAdapter<List<Coupon>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Coupon::class.java), emptySet(),
      "coupons")

  private val cardBalanceAdapter: JsonAdapter<CardBalance> =
      moshi.adapter(CardBalance::class.java, emptySet(), "cardBalance")

  private val accumulatorAdapter: JsonAdapter<CouponsList.Accumulator> =
      moshi.adapter(CouponsList.Accumulator::class.java, emptySet(), "accumulator")

  @Volatile
  private var cachedConstructor: Constructor<CouponsList>? = null

  /**
   * The capacity 33 is the exact length of "GeneratedJsonAdapter(CouponsList)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CouponsList").append(')') }

  override fun fromJson(reader: JsonReader): CouponsList {
    var coupons: List<Coupon>? = null
    var cardBalance: CardBalance? = null
    var accumulator: CouponsList.Accumulator? = null
    // Each set bit marks a property not read yet; the default-arguments constructor fills those in
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          coupons = couponsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupons",
              "benefits", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          cardBalance = cardBalanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "cardBalance", "cardBalance", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // There is no null check here because accumulator is nullable: an explicit JSON null is
          // kept and still clears bit 2.
          accumulator = accumulatorAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values; a repeated key overwrites the
          // earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were seen. Example: with no
    // "accumulator" the mask is -1 & ~1 & ~2 = -4, so the reflective path runs and bit 2 tells the
    // constructor to use the default for accumulator.
    return if (mask0 == -8) {
      CouponsList(
        coupons = coupons!!,
        cardBalance = cardBalance!!,
        accumulator = accumulator
      )
    } else {
      val localConstructor: Constructor<CouponsList> = cachedConstructor ?:
          CouponsList::class.java.getDeclaredConstructor(List::class.java, CardBalance::class.java,
          CouponsList.Accumulator::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      // The trailing null fills the marker parameter that sets this constructor's signature apart.
      localConstructor.newInstance(
          coupons,
          cardBalance,
          accumulator,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CouponsList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("benefits")
    couponsAdapter.toJson(writer, value_.coupons)
    writer.name("cardBalance")
    cardBalanceAdapter.toJson(writer, value_.cardBalance)
    writer.name("accumulator")
    accumulatorAdapter.toJson(writer, value_.accumulator)
    writer.endObject()
  }
}

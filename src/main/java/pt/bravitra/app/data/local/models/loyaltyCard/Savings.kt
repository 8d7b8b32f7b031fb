/*
 * Holds a saved total as a Float and formats it as text with two decimals. It travels in a Parcel
 * as a single float, written and read back in the same position.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.ui.decoration.normalizeDecimal
import java.util.Locale

@JsonClass(generateAdapter = true)
data class Savings(val totalSaved: Float):Parcelable{

      /**
       * Locale.FRANCE gives a comma decimal separator, two places and no grouping, so 1234.5f
       * becomes "1234,50" before normalizeDecimal.
       */
      val formatTotalSaved: String
      get() = String.format(Locale.FRANCE, "%.2f", totalSaved)
            .normalizeDecimal()

      override fun describeContents(): Int {
            return 0
      }

      /**
       * This float is the only value SavingsCreator.createFromParcel reads back.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(totalSaved)
      }

      companion object {
           @JvmField
           val CREATOR: Parcelable.Creator<Savings> = SavingsCreator()
      }

      class SavingsCreator : android.os.Parcelable.Creator<Savings> {
             public override fun createFromParcel(`in`: Parcel): Savings {
                  return Savings(`in`.readFloat())
               }

             public override fun newArray(size: Int): Array<Savings?> {
                  return arrayOfNulls(size)
               }
      }
}

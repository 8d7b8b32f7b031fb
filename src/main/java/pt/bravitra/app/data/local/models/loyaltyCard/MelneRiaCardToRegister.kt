/*
 * Models a card to register in one of two shapes: a plain card number, or a masked number with its
 * hash. Each shape can be put in a Parcel and read back. JSON mapping goes through the polymorphic
 * factory, which picks the subtype from a label and then hands the object to that subtype's
 * generated adapter. Each subtype writes its strings in the same order its creator reads them.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

sealed class MelneRiaCardToRegister : Parcelable {

      companion object {
            // Chooses the subtype from the label found under "cardNumber"
            fun jsonAdapterFactory(): PolymorphicJsonAdapterFactory<MelneRiaCardToRegister> {
                  // Only the labels masked and card are registered and no default is set, so any
                  // other label fails parsing.
                  return PolymorphicJsonAdapterFactory.of(MelneRiaCardToRegister::class.java, "cardNumber")
                        .withSubtype(WithMaskedCard::class.java, "masked")
                        .withSubtype(WithCardNumber::class.java, "card")
            }
      }

      @JsonClass(generateAdapter = true)
      data class WithCardNumber(
            val cardNumber: String) : MelneRiaCardToRegister(){

            override fun describeContents(): Int {
                  return 0
            }

            /**
             * Writes exactly one string, and WithCardNumberCreator reads exactly one back.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                  parcel.writeString(cardNumber)
            }

            companion object {
                 @JvmField
                 val CREATOR: Parcelable.Creator<WithCardNumber> = WithCardNumberCreator()
            }

            class WithCardNumberCreator : android.os.Parcelable.Creator<MelneRiaCardToRegister.WithCardNumber> {
                   public override fun createFromParcel(`in`: Parcel): MelneRiaCardToRegister.WithCardNumber {
                        // The !! throws if the parcel holds a null string where cardNumber is
                        // expected.
                        return WithCardNumber(`in`.readString()!!)
                     }

                   public override fun newArray(size: Int): Array<MelneRiaCardToRegister.WithCardNumber?> {
                        // Returns an array of the requested size filled with nulls, as
                        // Parcelable.Creator requires.
                        return arrayOfNulls(size)
                     }
            }
      }

      @JsonClass(generateAdapter = true)
      data class WithMaskedCard(
            val maskedCardNumber: String,
            val hashedCardNumber: String) : MelneRiaCardToRegister(){

            override fun describeContents(): Int {
                  return 0
            }

            /**
             * maskedCardNumber goes first and hashedCardNumber second, matching the read order in
             * WithMaskedCardCreator. Changing either side alone would swap the two values on the
             * way back.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                  parcel.writeString(maskedCardNumber)

                  parcel.writeString(hashedCardNumber)
            }

            companion object {
                 @JvmField
                 val CREATOR: Parcelable.Creator<WithMaskedCard> = WithMaskedCardCreator()
            }

            class WithMaskedCardCreator : android.os.Parcelable.Creator<MelneRiaCardToRegister.WithMaskedCard> {
                   public override fun createFromParcel(`in`: Parcel): MelneRiaCardToRegister.WithMaskedCard {
                        return WithMaskedCard(`in`.readString()!!, `in`.readString()!!)
                     }

                   public override fun newArray(size: Int): Array<MelneRiaCardToRegister.WithMaskedCard?> {
                        return arrayOfNulls(size)
                     }
            }
      }
}

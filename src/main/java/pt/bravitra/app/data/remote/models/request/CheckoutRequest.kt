/*
 * Wraps a ShoppingList for checkout and makes it Parcelable by handing its whole parcel form to
 * ShoppingList.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import pt.bravitra.app.data.remote.models.response.ShoppingList

@JsonClass(generateAdapter = true)
class CheckoutRequest(
    val shoppingList: ShoppingList
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes no fields of its own, so the parcel holds exactly ShoppingList's layout, which
        // createFromParcel reads back through ShoppingList.CREATOR.
        shoppingList.writeToParcel(dest, flags)
    }

    class CheckoutRequestCreator : Parcelable.Creator<CheckoutRequest> {
        override fun createFromParcel(parcel: Parcel): CheckoutRequest = CheckoutRequest(
                    ShoppingList.CREATOR.createFromParcel(parcel)
                )

        override fun newArray(size: Int): Array<CheckoutRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutRequest> = CheckoutRequestCreator()
    }
}

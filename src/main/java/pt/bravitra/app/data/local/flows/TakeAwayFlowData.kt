/*
 * Bundles a take-away setup and checkout as flow data, either passed in directly or built from an
 * existing order, and writes both to a Parcel one after the other.
 */
package pt.bravitra.app.data.local.flows

import android.os.Parcel
import android.os.Parcelable
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import pt.bravitra.app.presentation.takeaway.models.TakeAwayCheckout
import pt.bravitra.app.presentation.takeaway.models.TakeAwaySetup

class TakeAwayFlowData(
    val setup: TakeAwaySetup,
    val checkout: TakeAwayCheckout,
): FlowData {

    /**
     * Builds the checkout from the order's fields, which are passed by position and so must follow
     * TakeAwayCheckout's parameter order, and pairs it with a setup from its no-argument
     * constructor.
     */
    constructor(order: TakeAwayOrder): this(
        TakeAwaySetup(),
        TakeAwayCheckout(
            order.orderId,
            order.storeName,
            order.storeAddress,
            order.pickUpDate,
            order.productCount,
            order.pickUpDateLabel,
            order.pickUpHourLabel,
            order.customerName,
            order.customerPhone,
            order.totalPrice,
            order.paymentMethod,
            order.isPaid,
        )
    )


    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Setup is written before checkout, and createFromParcel reads them from the same Parcel
        // in that order.
        setup.writeToParcel(out, flags)
        checkout.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TakeAwayFlowData> {
            override fun createFromParcel(parcel: Parcel) = TakeAwayFlowData(
                TakeAwaySetup.CREATOR.createFromParcel(parcel),
                TakeAwayCheckout.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<TakeAwayFlowData?>(size)
        }
    }
}

/*
 * Holds the card number and how to draw it. The from function maps LoyaltyCard.Type.MelneRia to
 * Barcode and LoyaltyCard.Type.LoyaltyCard to QR. Any other type leaves type null, which makes
 * VirtualCard show its empty placeholder.
 */
package app.ui.virtualcard

import pt.bravitra.app.data.remote.models.response.LoyaltyCard

data class VirtualCardState(val number: String = "", val type: CardType? = null) {

    companion object {
        fun from(loyaltyCard: LoyaltyCard): VirtualCardState {
            val type = when (loyaltyCard.type) {
                LoyaltyCard.Type.MelneRia -> CardType.Barcode
                LoyaltyCard.Type.LoyaltyCard -> CardType.QR
                else -> null
            }
            return VirtualCardState(number = loyaltyCard.cardNumber, type = type)
        }
    }

    enum class CardType {
        Barcode,
        QR
    }
}

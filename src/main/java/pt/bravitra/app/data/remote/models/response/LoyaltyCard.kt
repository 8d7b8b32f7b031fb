package pt.bravitra.app.data.remote.models.response

/**
 * The user's loyalty card: a MelneRia card shows a barcode, a virtual loyalty card a QR code.
 */
data class LoyaltyCard(
    val cardNumber: String = "",
    val name: String? = null,
    val type: Type = Type.Undefined,
    val melneRiaStatus: MelneRiaStatus? = null,
    val isPrimary: Boolean = false,
) {
    val isActive: Boolean
        get() = melneRiaStatus?.isOwnerOrApproved() == true

    fun hasBarcode(): Boolean = type == Type.MelneRia

    enum class Type {
        MelneRia,
        LoyaltyCard,
        Undefined,
    }

    enum class MelneRiaStatus {
        OwnerWithRequests,
        OwnerNoRequests,
        OwnerInV2,
        Approved,
        Pending,
        Unapproved,
        UnknownOwner,
        UnknownCard,
    }
}

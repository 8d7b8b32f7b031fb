package pt.bravitra.app.data.local.flows

import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.remote.models.response.LoyaltyCard

/**
 * Flow data class for the electronic invoice flow.
 *
 * @param phoneNumber Inserted phone number.
 * @param email Current email.
 * @param cardNumber Inserted card number.
 * @param isRegistered true when the user is registered.
 * @param loyaltyCardType Loyalty card type.
 */
@Parcelize
data class MelmeVikFlowData(
    override val phoneNumber: String,
    val email: String = "",
    val cardNumber: String = "",
    val isRegistered: Boolean = false,
    var loyaltyCardType: LoyaltyCard.Type = LoyaltyCard.Type.Undefined,
) : PhoneFlowData(phoneNumber)

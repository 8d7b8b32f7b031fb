package pt.bravitra.app.data.local.flows

import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.remote.models.response.LoyaltyCard

/**
 * Flow data of the loyalty card resume screens: the card, its status, and the text shown while
 * the card waits for approval.
 */
@Parcelize
data class LoyaltyCardFlowData(
    val cardNumber: String = "",
    val status: LoyaltyCard.MelneRiaStatus? = null,
    val pendingText: String = "",
) : FlowData

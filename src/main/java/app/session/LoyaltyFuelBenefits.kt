/*
 * Links the cached loyalty card to its fuel-benefit data. A one-shot fetch refreshes the benefits,
 * and a flow follows whichever card is current. Both read the card from LoyaltyCardCache and build
 * the benefits request from its cardNumber. The fetch runs inside runSuspendCatchingAlt, so its
 * failures are caught there.
 */
package app.session

import app.coupons.FuelBenefitsRefresh
import app.coupons.LoyaltyCardCache
import pt.bravitra.app.data.remote.models.request.FuelBenefitsRequest
import pt.bravitra.app.data.remote.models.response.FuelBenefits
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import core.result.runSuspendCatchingAlt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

class LoyaltyFuelBenefits(
    private val fuelBenefitsAgent: FuelBenefitsRefresh,
    private val loyaltyCardAgent: LoyaltyCardCache
) {

    /**
     * Only MelneRia cards trigger a request; any other card type does nothing.
     */
    suspend fun requestFuelBenefits() = runSuspendCatchingAlt {
        val card: LoyaltyCard = loyaltyCardAgent.fetch(Unit)
        if (card.type == LoyaltyCard.Type.MelneRia) {
            fuelBenefitsAgent.fetch(FuelBenefitsRequest(card.cardNumber))
        }
    }

    /**
     * flatMapLatest drops the previous card's benefit stream whenever the card cache emits again,
     * so only the latest card's benefits reach collectors.
     */
    fun observeFuelBenefits(): Flow<FuelBenefits?> = loyaltyCardAgent.observe(Unit).flatMapLatest {
        if (it.type == LoyaltyCard.Type.MelneRia) {
            fuelBenefitsAgent.observe(FuelBenefitsRequest(it.cardNumber))
        } else {
            // Non-MelneRia cards emit a single null.
            MutableStateFlow(null)
        }
    }
}

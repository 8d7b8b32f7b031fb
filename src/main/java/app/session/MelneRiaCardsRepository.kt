/*
 * Loads cards linked to the user's phone number through a short-lived cache, and checks card
 * ownership through the remote service. Each card call first reads the phone number from the user
 * profile. The load and check calls wrap their work in runSuspendCatchingAlt and return its
 * result.
 */
package app.session

import api.MelneRiaService
import app.coupons.ShortLivedCache
import app.coupons.UserCache
import app.coupons.UserProfileAgent
import app.ui.util.removeSpaces
import core.result.runSuspendCatchingAlt
import pt.bravitra.app.data.remote.models.user.User

class MelneRiaCardsRepository(
    private val availableMelneRiaCardsAgent: ShortLivedCache,
    private val service: MelneRiaService,
    private val userProfileAgent: UserProfileAgent,
    private val supportedCountriesAgent: UserCache,
) {

    suspend fun refreshMelneRiaCards() {
        // The wrapped result is dropped, so the caller never learns whether the refresh failed.
        runSuspendCatchingAlt {
            val phoneNumber = (userProfileAgent.fetch(Unit) as User?)?.phoneNumber ?: ""
            availableMelneRiaCardsAgent.refresh(phoneNumber)
        }
    }

    suspend fun loadCardsForUser() = runSuspendCatchingAlt {
        // With no profile or no phone number, the cache is queried with an empty string.
        val phoneNumber = (userProfileAgent.fetch(Unit) as User?)?.phoneNumber ?: ""
        availableMelneRiaCardsAgent.fetch(phoneNumber)
    }

    suspend fun fetchCardDetails(cardNumber: String) = runSuspendCatchingAlt {
        val cleanCardNumber = cardNumber.removeSpaces()
        service.verifyCardOwner(cleanCardNumber)
    }
}

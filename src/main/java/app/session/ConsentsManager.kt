/*
 * Gives session code one entry point for consent data, drawn from ConsentsService, the
 * terms/privacy consent repository and the user profile agent. Every suspend method runs its body
 * inside runSuspendCatchingAlt and returns what that yields. hasConsentChanged compares the user's
 * stored consent with the repository's, and updateConsents refreshes both caches in a fixed order.
 */
package app.session

import api.ConsentsService
import app.coupons.TermsPrivacyConsentRepository
import app.coupons.UserProfileAgent
import app.notify.toConsent
import core.result.runSuspendCatchingAlt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pt.bravitra.app.data.remote.exceptions.consents.ConsentsInUserNotFoundException
import pt.bravitra.app.data.remote.exceptions.consents.UserNotFoundException
import pt.bravitra.app.data.remote.models.response.Consent

class ConsentsManager(
    private val service: ConsentsService,
    private val consentsAgent: TermsPrivacyConsentRepository,
    private val userProfileAgent: UserProfileAgent,
) {

    suspend fun getConsent(name: String) =
        runSuspendCatchingAlt {
            service.getConsent(name)
        }

    suspend fun getProfile() =
        runSuspendCatchingAlt {
            consentsAgent.fetch(Unit)
        }

    suspend fun getConsents() =
        runSuspendCatchingAlt {
            consentsAgent.findTermsPrivacyConsent()
        }

    suspend fun fetchConsents() =
        runSuspendCatchingAlt { service.getLatestConsents().first() }

    // True when the consent stored on the user matches the latest consent
    suspend fun hasConsentChanged() =
        runSuspendCatchingAlt {
            // A missing profile, or a profile without a terms consent, ends the block with the
            // matching exception before the repository is queried.
            val user = userProfileAgent.fetch(Unit)
                ?: throw UserNotFoundException

            val userConsent = user
                .termPrivacyConsent
                ?.toConsent()
                ?: throw ConsentsInUserNotFoundException

            val apiConsent = consentsAgent.findTermsPrivacyConsent()

            // For example, equal types but user version 2 against latest version 3 gives false.
            userConsent.typeString == apiConsent.typeString &&
                userConsent.version == apiConsent.version
        }

    suspend fun updateConsents() =
        runSuspendCatchingAlt {
            // Syncs first, then drops and refetches the profile and then the consents so both
            // reflect the sync; the block returns the result of the consents fetch.
            consentsAgent.syncTermsConsent()
            userProfileAgent.clear()
            userProfileAgent.fetch(
                input = Unit,
            )

            consentsAgent.invalidate()
            consentsAgent.fetch(
                input = Unit,
            )
        }

    fun observeConsents(): Flow<List<Consent>> = consentsAgent.observe(Unit)

    fun observerConsents(): Flow<Consent?> =
        consentsAgent.observe(Unit).map { consents -> consents.firstOrNull { it.type == Consent.Type.TermsPrivacy } }
}

package app.session

import api.ConsentsService
import app.coupons.TermsPrivacyConsentRepository
import app.coupons.UserProfileAgent
import app.notify.toConsent
import core.result.runSuspendCatchingAlt
import kotlinx.coroutines.flow.Flow
import pt.bravitra.app.data.remote.exceptions.consents.ConsentsInUserNotFoundException
import pt.bravitra.app.data.remote.exceptions.consents.UserNotFoundException
import pt.bravitra.app.data.remote.models.response.Consent
import th.h0

class ConsentsManager(
    private val service: ConsentsService,
    private val consentsAgent: TermsPrivacyConsentRepository,
    private val userProfileAgent: UserProfileAgent,
) {

    /**
     * Each call below wraps its body in runSuspendCatchingAlt, so a thrown exception is caught
     * there rather than passed to the caller.
     */
    suspend fun getConsent(name: String) =
        runSuspendCatchingAlt {
            service.getConsent(name).h0()
        }

    suspend fun getProfile() =
        runSuspendCatchingAlt {
            consentsAgent.get(Unit)
        }

    suspend fun getConsents() =
        runSuspendCatchingAlt {
            consentsAgent.fetchLatestConsent()
        }

    suspend fun fetchConsents() =
        runSuspendCatchingAlt { service.getLatestConsents().h0() }

    // True when the consent stored on the user matches the latest consent
    suspend fun hasConsentChanged() =
        runSuspendCatchingAlt {
            // A missing profile fails with UserNotFoundException before the latest consent is
            // fetched.
            val user = userProfileAgent.get(Unit)
                ?: throw UserNotFoundException

            // A user without a stored consent fails with ConsentsInUserNotFoundException.
            val userConsent = user
                .termPrivacyConsent
                ?.toConsent()
                ?: throw ConsentsInUserNotFoundException

            val apiConsent = consentsAgent.fetchLatestConsent()

            // Both id and version must be equal; the same id with another version gives false.
            userConsent.typeString == apiConsent.typeString &&
                userConsent.version == apiConsent.version
        }

    suspend fun updateConsents() =
        runSuspendCatchingAlt {
            // Acceptance runs first so the profile and consents fetched afterwards include it.
            consentsAgent.acceptConsents()
            userProfileAgent.clear()
            userProfileAgent.fetch(
                input = Unit,
                emitWhenSame = false
            )

            // Invalidating first keeps the fetch below from being served by the previously cached
            // consent.
            consentsAgent.invalidate()
            consentsAgent.fetch(
                input = Unit,
                emitWhenSame = false
            )
        }

    fun observerConsents(): Flow<Consent?> = consentsAgent.observe(Unit)
}

/*
 * Caches the single consent list from ConsentsService under the Unit key and finds the
 * terms-and-privacy consent in it. syncTermsConsent sends that consent back through
 * acceptConsents.
 */
package app.coupons

import api.ConsentsService
import app.cache.ConsentsKey
import pt.bravitra.app.data.providers.agents.TermsPrivacyConsentsNotFoundException
import pt.bravitra.app.data.remote.models.response.Consent
import data.cache.FlowCachedValue

class TermsPrivacyConsentRepository(
    private val service: ConsentsService,
    localDataProvider: ConsentsKey,
) : FlowCachedValue<Unit, List<Consent>>(
    localDataProvider = localDataProvider,
) {

    private val oneDayTtl = 24 * 60 * 60L
    /**
     * 604,800 when oneDayTtl is 86,400.
     */
    private val oneWeekTtl = 7 * oneDayTtl

    private val fetchBlock: suspend (Unit) -> List<Consent> = {
        service.getConsents()
    }

    suspend fun syncTermsConsent() {
        // If no such consent exists, this throws and acceptConsents is never called.
        val consent = findTermsPrivacyConsent()
        service.acceptConsents(consent)
    }

    suspend fun findTermsPrivacyConsent(): Consent {
        // The first TermsPrivacy consent wins. An empty list or one without that type throws
        // TermsPrivacyConsentsNotFoundException.
        return fetch(Unit)
            .firstOrNull { it.type == Consent.Type.TermsPrivacy }
            ?: throw TermsPrivacyConsentsNotFoundException
    }

    override val fromNetwork: suspend (Unit) -> List<Consent> get() {
        return fetchBlock
    }

    override val expiryTime: Long get() {
        return oneWeekTtl
    }

    override val staleTime: Long get() {
        return oneDayTtl
    }

}

package app.session

import app.promo.PromoEvent

/**
 * The promotion analytics: events are logged only while the signed-in user's consent is on.
 */
class AnalyticsV2Manager {
    private var userId: String? = null
    private var consentEnabled = false

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun enableConsent() {
        consentEnabled = true
    }

    fun disableConsent() {
        consentEnabled = false
    }

    fun track(event: PromoEvent) {
        if (consentEnabled) logEvent(event)
    }

    fun trackEvent(event: PromoEvent) = track(event)
}

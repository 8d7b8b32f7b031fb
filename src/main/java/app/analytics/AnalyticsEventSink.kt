package app.analytics

/**
 * Receives the app's analytics events, with an optional label.
 */
interface AnalyticsEventSink {
    fun track(event: AnalyticsEvent, label: String? = null)
}

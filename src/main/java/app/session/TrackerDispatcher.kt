/*
 * Forwards each event and label to every wrapped sink.
 */
package app.session

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventSink

class TrackerDispatcher(
    private val trackers: List<AnalyticsEventSink>,
) : AnalyticsEventSink {
    override fun track(event: AnalyticsEvent, label: String?) {
        // Sinks run in list order, and a sink that throws stops the rest.
        trackers.forEach { tracker ->
            tracker.track(event, label)
        }
    }
}

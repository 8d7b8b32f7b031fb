/*
 * Sends analytics events to the Facebook events logger. It builds a bundle from the event's
 * category and action names and any non-empty data layer, then logs the bundle under the event's
 * runtime class name.
 */
package app.analytics

import android.os.Bundle
import app.log.Logger
import com.facebook.appevents.AppEventsLogger as EventLogger

class FacebookEventLogger constructor(
    private val logger: EventLogger
) : AnalyticsEventSink {

    override fun track(event: AnalyticsEvent, dataLayer: String?) {
        val bundle = Bundle()
        event.category?.let { category -> bundle.putString("Category", category.name) }
        event.action?.let { action -> bundle.putString("Action", action.name) }
        if (!dataLayer.isNullOrEmpty()) {
            bundle.putString("DataLayer", dataLayer)
        }
        // Branches are tried in order, so the skipped case sits first and wins over any later
        // branch its type also matches.
        when (event) {
            is AnalyticsEvent.ParameterizedEvent.ParameterizedEventWithCategory -> {
                // Not sent to Facebook
            }

            is AnalyticsEvent.ParameterizedEvent -> {
                // The class name and parameter are joined with an underscore: class Foo with
                // parameter 7 is logged as Foo_7.
                logger.logEvent(event.javaClass.simpleName + "_" + event.parameter, bundle)
            }

            is AnalyticsEvent.ScreenEvent -> {
                logger.logEvent(event.javaClass.simpleName, bundle)
            }

            else -> {
                logger.logEvent(event.javaClass.simpleName, bundle)
            }
        }
        // This runs after every branch, including the skipped one, so the log line alone does not
        // show that Facebook was called.
        Logger.logVerbose("ANALYTICS MANAGER - FACEBOOK LOGGED - ${event.javaClass.simpleName}")
    }
}

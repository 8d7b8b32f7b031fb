package analytics

import app.analytics.AnalyticsEvent

/** The app's analytics events by the screen that sends them, as the older view models name them. */
object AnalyticsEvents {
    object Landing {
        object Lock {
            val VIEW: AnalyticsEvent = AnalyticsEvent.ScreenEvent.ScreenShown
        }
    }
}

package app.analytics

/**
 * An event the app reports to its trackers. The events themselves belong to the analytics part;
 * this is the type that TrackerDispatcher and its sinks pass around.
 */
sealed class AnalyticsEvent {

    /** The home dashboard: shown, and its prize draw banner tapped. */
    object Home {
        object Screen {
            data object View : AnalyticsEvent()
        }

        data object QualaVikClick : AnalyticsEvent()
    }
}

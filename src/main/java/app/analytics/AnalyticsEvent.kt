package app.analytics

/**
 * An event the app reports to its trackers. The events themselves belong to the analytics part;
 * this is the type that TrackerDispatcher and its sinks pass around.
 */
sealed class AnalyticsEvent

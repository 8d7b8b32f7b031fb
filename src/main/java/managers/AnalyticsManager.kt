package managers

import app.session.TrackerDispatcher

/** The app's analytics, under the name the older view models give it: the trackers the events go to. */
typealias AnalyticsManager = TrackerDispatcher

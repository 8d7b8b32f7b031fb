/*
 * Static setters that fill a SessionFragment's event preferences, session manager, analytics
 * tracker and navigator fields from outside the fragment. Each writes the given value as is,
 * overwriting any earlier value; a null value leaves the field null, and a null fragment makes the
 * assignment throw NullPointerException.
 */
package app.navigation.screens;

import app.session.EventPreferences;
import app.session.SessionManager;

import analytics.AnalyticsTracker;

import cafe.adriel.voyager.navigator.Navigator;

/**
 * Abstract and fully static, so it is called without an instance.
 */
public abstract class ScreenFieldSetters {
    public static void setEventPreferences(SessionFragment fragment, EventPreferences eventPreferences) {
        fragment.eventPreferences = eventPreferences;
    }

    public static void setSessionManager(SessionFragment fragment, SessionManager sessionManager) {
        fragment.sessionManager = sessionManager;
    }

    public static void setAnalyticsTracker(SessionFragment fragment, AnalyticsTracker analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }

    public static void setNavigator(SessionFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }
}

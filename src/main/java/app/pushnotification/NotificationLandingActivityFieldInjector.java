/*
 * Static setter that puts the given PrefsManager into the prefsManager field of
 * NotificationLandingActivity.
 */
package app.pushnotification;

import app.session.PrefsManager;

import pt.bravitra.app.services.NotificationLandingActivity;

public abstract class NotificationLandingActivityFieldInjector {
    public static void injectField(NotificationLandingActivity injectable, PrefsManager prefsManager) {
        injectable.prefsManager = prefsManager;
    }
}

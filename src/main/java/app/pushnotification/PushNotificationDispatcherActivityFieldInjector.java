/*
 * Static setter that puts the given AppCache into the appCache field of
 * PushNotificationDispatcherActivity.
 */
package app.pushnotification;

import app.session.AppCache;

import pt.bravitra.app.services.PushNotificationDispatcherActivity;

public abstract class PushNotificationDispatcherActivityFieldInjector {
    public static void injectField(PushNotificationDispatcherActivity injectable, AppCache cache) {
        injectable.appCache = cache;
    }
}

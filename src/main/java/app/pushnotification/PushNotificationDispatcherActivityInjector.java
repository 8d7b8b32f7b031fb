package app.pushnotification;

import pt.bravitra.app.services.PushNotificationDispatcherActivity;

/**
 * Implemented by injection code to fill a PushNotificationDispatcherActivity's fields.
 */
public interface PushNotificationDispatcherActivityInjector {
   /**
    * Injects members into the supplied Object.
    */
   void injectMembers(PushNotificationDispatcherActivity injectable);
}

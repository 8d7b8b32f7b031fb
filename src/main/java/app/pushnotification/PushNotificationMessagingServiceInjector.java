package app.pushnotification;

import pt.bravitra.app.services.PushNotificationMessagingService;

/**
 * Implemented by injection code to fill a PushNotificationMessagingService's fields.
 */
public interface PushNotificationMessagingServiceInjector {
   /**
    * Injects members into the supplied Object.
    */
   void injectMembers(PushNotificationMessagingService injectable);
}

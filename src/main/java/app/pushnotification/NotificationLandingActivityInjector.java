package app.pushnotification;

import pt.bravitra.app.services.NotificationLandingActivity;

/**
 * Implemented by injection code to fill a NotificationLandingActivity's fields.
 */
public interface NotificationLandingActivityInjector {
   /**
    * Injects members into the supplied Object.
    */
   void injectMembers(NotificationLandingActivity injectable);
}

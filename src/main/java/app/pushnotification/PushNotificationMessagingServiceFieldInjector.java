package app.pushnotification;

import app.session.CouponRepository;
import app.session.SessionManager;
import session.StoreRepository;
import app.ui.decoration.ToastHelper;

import pt.bravitra.app.services.PushNotificationMessagingService;

/**
 * Each method assigns exactly one service field and overwrites any earlier value. Nothing checks
 * for null.
 */
public abstract class PushNotificationMessagingServiceFieldInjector {
    public static void injectNotificationHelper(PushNotificationMessagingService injectable, SessionManager sessionManager) {
        injectable.sessionManager = sessionManager;
   }
   public static void injectProvider(PushNotificationMessagingService injectable, CouponRepository couponRepository) {
        injectable.couponRepository = couponRepository;
   }
   /**
    * StoreRepository comes from the session package, not app.session like the other dependencies.
    */
   public static void injectRepository(PushNotificationMessagingService injectable, StoreRepository storeRepository) {
        injectable.storeRepository = storeRepository;
   }
   public static void injectCoordinator(PushNotificationMessagingService injectable, ToastHelper toastHelper) {
        injectable.toastHelper = toastHelper;
    }
}

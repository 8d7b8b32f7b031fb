/*
 * Static setters that each put one dependency into a field of PushNotificationMessagingService.
 * The method names do not match the fields: injectNotificationHelper sets sessionManager,
 * injectProvider sets couponRepository, injectRepository sets storeRepository from a
 * ChosenStoreAgent, and injectCoordinator sets toastHelper.
 */
package app.pushnotification;

import app.session.CouponsManager;
import app.session.SessionManager;
import app.coupons.ChosenStoreAgent;
import app.ui.decoration.ToastHelper;

import pt.bravitra.app.services.PushNotificationMessagingService;

public abstract class PushNotificationMessagingServiceFieldInjector {
    public static void injectNotificationHelper(PushNotificationMessagingService injectable, SessionManager sessionManager) {
        injectable.sessionManager = sessionManager;
   }
   public static void injectProvider(PushNotificationMessagingService injectable, CouponsManager couponRepository) {
        injectable.couponRepository = couponRepository;
   }
   public static void injectRepository(PushNotificationMessagingService injectable, ChosenStoreAgent storeRepository) {
        injectable.storeRepository = storeRepository;
   }
   public static void injectCoordinator(PushNotificationMessagingService injectable, ToastHelper toastHelper) {
        injectable.toastHelper = toastHelper;
    }
}

package app.session;

import app.ui.decoration.ToastHelper;

/*
 * Injects the toast dispatcher into the login session.
 */
public abstract class CheckoutInjector {

    /*
     * Injects the toast dispatcher into the login session.
     */
    public static void injectDispatcher(LoginSession session, ToastHelper toastDispatcher) {
        // Stores the dispatcher in the session's supportedCountries field, replacing any earlier
        // value.
        session.supportedCountries = toastDispatcher;
    }
}

package app.session;

import app.ui.decoration.ToastHelper;

/*
 * Injects a toast dispatcher into a session manager field.
 */
public abstract class CartInjector {

    /*
     * Injects the toast dispatcher into the session manager.
     */
    public static void injectDispatcher(SessionManager sessionManager, ToastHelper toastDispatcher) {
        // Writes the field directly, replacing any dispatcher set earlier.
        sessionManager.toaster = toastDispatcher;
    }
}

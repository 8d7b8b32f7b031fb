/*
 * Supplies the fully qualified class name of PushNotificationDispatcherViewModel.
 */
package app.pushnotification;

public abstract class PushNotificationDispatcherViewModelName {
    public static String getClassName() {
        return "pt.bravitra.app.services.PushNotificationDispatcherViewModel";
    }
}

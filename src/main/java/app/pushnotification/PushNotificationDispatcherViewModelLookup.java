package app.pushnotification;

import kotlin.jvm.internal.Reflection;
import inject.Injectable;

public abstract class PushNotificationDispatcherViewModelLookup implements Injectable {
    public static String lookupClassName() {
        // Throws ClassCastException if the lookup result is not a String.
        return (String) Reflection.lookup(PushNotificationDispatcherViewModelName.getClassName());
   }
}

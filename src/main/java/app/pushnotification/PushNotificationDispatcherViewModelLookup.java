/*
 * Returns the fully qualified PushNotificationDispatcherViewModel class name, failing with
 * NullPointerException if the name source returns null.
 */
package app.pushnotification;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PushNotificationDispatcherViewModelLookup implements Factory {
    public static String lookupClassName() {
        return (String) Preconditions.checkNotNullFromProvides(PushNotificationDispatcherViewModelName.getClassName());
   }
}

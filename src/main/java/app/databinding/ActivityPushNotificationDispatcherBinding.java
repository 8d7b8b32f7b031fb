package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_push_notification_dispatcher layout. It binds no views.
 */
public class ActivityPushNotificationDispatcherBinding extends RootOnlyBinding {

    public ActivityPushNotificationDispatcherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Takes everything from RootOnlyBinding: only the root view is mapped and no variable is accepted.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_notifications layout.
 */
public class NotificationsBinding extends RootOnlyBinding {

    public NotificationsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Passes the activity_loyalty_removed layout's binding component and root view to RootOnlyBinding,
 * adding nothing of its own.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_loyalty_removed layout.
 */
public class ActivityLoyaltyRemovedBinding extends RootOnlyBinding {

    public ActivityLoyaltyRemovedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

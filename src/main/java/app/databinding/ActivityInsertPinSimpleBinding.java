/*
 * Passes the activity_insert_pin_simple layout's binding component and root view to
 * RootOnlyBinding, adding nothing of its own.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_insert_pin_simple layout.
 */
public class ActivityInsertPinSimpleBinding extends RootOnlyBinding {

    public ActivityInsertPinSimpleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

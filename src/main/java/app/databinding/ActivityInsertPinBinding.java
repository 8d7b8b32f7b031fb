/*
 * Passes the activity_insert_pin layout's binding component and root to RootOnlyBinding, adding no
 * views or variables.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_insert_pin layout.
 */
public class ActivityInsertPinBinding extends RootOnlyBinding {

    public ActivityInsertPinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

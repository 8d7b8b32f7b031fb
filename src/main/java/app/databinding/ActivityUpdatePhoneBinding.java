/*
 * Binds the update phone layout by its root view alone through RootOnlyBinding, with no fields or
 * variables.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_update_phone layout.
 */
public class ActivityUpdatePhoneBinding extends RootOnlyBinding {

    public ActivityUpdatePhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

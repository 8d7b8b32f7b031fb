/*
 * Binds the virtual card data confirmation layout by its root alone through RootOnlyBinding,
 * exposing no views or variables.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_virtual_card_data_confirmation layout.
 */
public class ActivityVirtualCardDataConfirmationBinding extends RootOnlyBinding {

    public ActivityVirtualCardDataConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Nothing beyond RootOnlyBinding: one mapped root view, no variables, no bindings.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the pin layout.
 */
public class PinBinding extends RootOnlyBinding {

    public PinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Adds nothing to RootOnlyBinding: the root is its only mapped view and it accepts no variables.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the login_phone layout.
 */
public class LoginPhoneBinding extends RootOnlyBinding {

    public LoginPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

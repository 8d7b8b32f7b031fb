package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the bottomsheet_for_biometric layout. It binds no views.
 */
public class BottomsheetForBiometricBinding extends RootOnlyBinding {

    public BottomsheetForBiometricBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the bottomsheet_for_checkout layout. It binds no views.
 */
public class BottomsheetForCheckoutBinding extends RootOnlyBinding {

    public BottomsheetForCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

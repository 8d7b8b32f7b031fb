package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the view_placeholder_generic_for_grid layout. It binds no views.
 */
public class ViewPlaceholderGenericForGridBinding extends RootOnlyBinding {

    public ViewPlaceholderGenericForGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the bottomsheet_for_filters layout. It binds no views.
 */
public class BottomsheetForFiltersBinding extends RootOnlyBinding {

    public BottomsheetForFiltersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

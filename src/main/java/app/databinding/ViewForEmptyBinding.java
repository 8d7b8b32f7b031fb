package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the view_for_empty layout. It binds no views.
 */
public class ViewForEmptyBinding extends RootOnlyBinding {

    public ViewForEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the view_for_wine_type layout. It binds no views.
 */
public class ViewForWineTypeBinding extends RootOnlyBinding {

    public ViewForWineTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the view_for_wine_region layout. It binds no views.
 */
public class ViewForWineRegionBinding extends RootOnlyBinding {

    public ViewForWineRegionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

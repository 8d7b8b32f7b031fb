package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the view_search_no_product layout. It binds no views.
 */
public class ViewSearchNoProductBinding extends RootOnlyBinding {

    public ViewSearchNoProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the fragment_product_list layout. It binds no views.
 */
public class FragmentProductListBinding extends RootOnlyBinding {

    public FragmentProductListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

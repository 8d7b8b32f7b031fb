package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the fragment_take_away_product_list layout. It binds no views.
 */
public class FragmentTakeAwayProductListBinding extends RootOnlyBinding {

    public FragmentTakeAwayProductListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

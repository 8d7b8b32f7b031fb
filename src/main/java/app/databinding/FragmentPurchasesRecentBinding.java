package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the fragment_purchases_recent layout. It binds no views.
 */
public class FragmentPurchasesRecentBinding extends RootOnlyBinding {

    public FragmentPurchasesRecentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

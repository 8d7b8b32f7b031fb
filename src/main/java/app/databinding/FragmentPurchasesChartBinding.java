package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the fragment_purchases_chart layout. It binds no views.
 */
public class FragmentPurchasesChartBinding extends RootOnlyBinding {

    public FragmentPurchasesChartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

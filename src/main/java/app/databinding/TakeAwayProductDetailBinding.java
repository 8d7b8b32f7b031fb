package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.github.guilhe.views.QuantityPickerView;

/**
 * Base binding of the take-away menu detail screen: the quantity picker and the included
 * checkout sheet.
 */
public abstract class TakeAwayProductDetailBinding extends ViewDataBinding {
    public final QuantityPickerView quantityPicker;
    public final CheckoutBindingBase bottomsheetIncluded;

    protected TakeAwayProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , QuantityPickerView quantityPicker
            , CheckoutBindingBase bottomsheetIncluded) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quantityPicker = quantityPicker;
        this.bottomsheetIncluded = bottomsheetIncluded;
    }
}

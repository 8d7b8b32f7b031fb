package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base binding of the purchase products screen: the pager of products.
 */
public abstract class PurchaseProductsBinding extends ViewDataBinding {
    public final ViewPager2 productsPager;

    protected PurchaseProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ViewPager2 productsPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productsPager = productsPager;
    }
}

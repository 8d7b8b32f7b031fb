/*
 * Abstract base for the fixed-size product placeholder binding; it declares no views or variables
 * and only passes construction through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the fixed-size product placeholder.
 */
public abstract class ShimmerBindingBase2 extends ViewDataBinding {

    protected ShimmerBindingBase2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the loyalty card pending screen.
 */
public abstract class ActivityLoyaltyPendingBinding extends ViewDataBinding {

    protected ActivityLoyaltyPendingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the overlay view, shown or hidden.
 */
public abstract class VisibilityViewBindingBase extends ViewDataBinding {

    protected boolean mVisible;

    protected VisibilityViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVisible(boolean visible);
}

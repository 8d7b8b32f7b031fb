package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the full-screen loading view, shown while loading.
 */
public abstract class LoadingViewBinding extends ViewDataBinding {

    protected Boolean loading;

    protected LoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLoading(Boolean loading);
}

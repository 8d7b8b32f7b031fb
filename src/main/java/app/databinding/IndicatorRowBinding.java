/*
 * Declares no views and no variables, so a caller gets from it only the root and what
 * ViewDataBinding provides.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.di2.LayoutResources;

/**
 * Base binding of a small placeholder row shown while a list loads.
 */
public abstract class IndicatorRowBinding extends ViewDataBinding {

    protected IndicatorRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the small placeholder item layout with the default binding component and returns
     * its binding, attaching it to root only when attachToRoot is true.
     */
    public static IndicatorRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.VIEW_PLACEHOLDER_GENERIC_FOR_LIST_SMALL_ITEM, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

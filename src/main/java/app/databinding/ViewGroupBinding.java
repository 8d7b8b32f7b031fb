/*
 * Declares a binding with no view references or variables for a view group layout; the static
 * inflate methods are its only entry points, inflating the layout resource into an optional parent
 * and returning the result cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.LayoutResources;

public abstract class ViewGroupBinding extends ViewDataBinding {

    protected ViewGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
}

    public static ViewGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ViewGroupBinding)inflateInternal(inflater, LayoutResources.viewGroup, root, attachToRoot, bindingComponent);
    }
}

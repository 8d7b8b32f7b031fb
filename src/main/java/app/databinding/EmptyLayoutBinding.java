/*
 * Binds a layout that has no views to expose and no variables; the two inflate overloads are its
 * only entry points.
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

public abstract class EmptyLayoutBinding extends ViewDataBinding {
    protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    /**
     * Uses DataBindingUtil's default component, so callers who don't supply one still get any
     * globally set component.
     */
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // Inflates LayoutResources.empty_layout; when attachToRoot is true the inflated view is
        // added to root, otherwise root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.empty_layout, root, attachToRoot, component);
    }
}

/*
 * Declares the binding for a text input layout with one protected String field and an abstract
 * setTitle for subclasses. The static inflate methods inflate the layout resource into an optional
 * parent and return the result cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.LayoutResources;

public abstract class TextInputBinding extends ViewDataBinding {

    protected String text;

    protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
}

    public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; with false, root only
        // supplies layout params.
        return (TextInputBinding)inflateInternal(inflater, LayoutResources.textInput, root, attachToRoot, bindingComponent);
    }

    public abstract void setTitle(String title);
}

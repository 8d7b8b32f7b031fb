/*
 * Base binding for the item_simple layout, with no views or variables of its own, and two
 * factories that inflate it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.LayoutResources;

public abstract class SimpleItemBinding extends ViewDataBinding  {

  protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static SimpleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SimpleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds only if item_simple's generated binding extends this class.
    return (SimpleItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.item_simple, root, attachToRoot, bindingComponent);
  }

}

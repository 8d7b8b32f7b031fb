/*
 * Base binding that holds only its layout's floating action button, passed in by a subclass after
 * inflation; it binds no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FloatingButtonBinding extends ViewDataBinding  {

  public final FloatingActionButton actionButton;

  protected FloatingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FloatingActionButton actionButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

}

/*
 * Base binding for an editable field layout: it keeps the label, value, input layout and item list
 * views, plus three bound values whose setters a subclass implements to store them and refresh the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.PlaceHolderRecyclerView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditableFieldBinding extends ViewDataBinding  {

  public final TextView labelText;

  public final TextView valueText;

  public final TextInputLayout inputLayout;

  public final PlaceHolderRecyclerView itemsList;

  /**
   * These hold the last values given to the three abstract setters; hasError is a boxed Boolean
   * and may be null.
   */
  protected boolean editable;

  protected String hint;

  protected Boolean hasError;

  protected EditableFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView labelText
    , TextView valueText
    , TextInputLayout inputLayout
    , PlaceHolderRecyclerView itemsList
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.inputLayout = inputLayout;
    this.itemsList = itemsList;
  }

  public abstract void setEnabledState(boolean editable);
  public abstract void setTitle(String hint);
  public abstract void setErrorVisible(Boolean hasError);
}

/*
 * Binding for a checkbox option card. It takes a FormFieldOption through setVariable and keeps it,
 * but pushes nothing to the views, so executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.di2.IdResources;
import pt.bravitra.app.data.local.models.clubs.FormFieldOption;

public class FormOptionBinding extends CheckboxItemBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the checkbox is mapped by id, into slot 1; slot 0 is the card root.
    sViewsWithIds.put(IdResources.option_check_box, 1);
  }
  
  /**
   * Bit 2 is the full-refresh bit set by invalidateAll; the value -1 holds until the constructor
   * calls it.
   */
  private long dirtyFlags = -1L;
  public FormOptionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent,root,mapBindings(bindingComponent,root,2,sIncludes,sViewsWithIds));
  }
  
  private FormOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent,root,0,(MaterialCardView)bindings[0],(MaterialCheckBox)bindings[1]);
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int variableId,Object  variable) {
    boolean variableSet=true;
    // Id 24 is the only variable accepted; other ids return false.
    if (24==variableId) {
      setOption((FormFieldOption)variable);
    } else {
      variableSet=false;
    }
    return variableSet;
  }
  
  /**
   * Stores the option without setting a dirty bit or requesting a rebind, so this call alone
   * starts no binding pass.
   */
  public void setOption(FormFieldOption FormFieldOptionField) {
    this.option=FormFieldOptionField;
  }
  
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags=0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags!=0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags=2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId,Object  object,int fieldId) {
    return false;
  }
}

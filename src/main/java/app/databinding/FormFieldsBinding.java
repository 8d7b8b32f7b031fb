/*
 * Pushes three values, editable, hint and hasError, onto a form field layout. Each setter stores
 * its value, sets one dirty bit and requests a rebind. executeBindings swaps the bits out under
 * the lock and updates only the views whose bits are set. A full-refresh bit is included in every
 * mask, so invalidateAll reapplies all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;

import com.github.guilhe.views.PlaceHolderRecyclerView;
import com.google.android.material.textfield.TextInputLayout;

public class FormFieldsBinding extends SearchFieldBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the bindings array that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(IdResources.field_label_text, 2);
    sViewsWithIds.put(IdResources.field_options_list, 3);
  }
  
  /**
   * Bits: 1 editable, 2 hint, 4 hasError, 8 full refresh. The value -1 marks everything dirty
   * until the constructor's invalidateAll replaces it with 8.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  public FormFieldsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent,root,mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds));
  }
  
  private FormFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent,root,0,(TextView)bindings[2],(TextInputLayout)bindings[1],(PlaceHolderRecyclerView)bindings[3]);
    this.inputLayout.setTag(null);
    this.rootLayout=(ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int variableId,Object  variable) {
    boolean variableSet=true;
    // Ids 76, 21 and 38 route to the three setters; any other id returns false, which tells the
    // caller the variable is not bound here. A null value for id 76 throws when it is unboxed to
    // boolean.
    if (76==variableId) {
      setEditable((Boolean)variable);
    } else if (21==variableId) {
      setHint((String)variable);
    } else if (38==variableId) {
      setHasError((Boolean)variable);
    } else {
      variableSet=false;
    }
    return variableSet;
  }
  
  @Override
  public void setHint(String hint) {
    this.searchQuery=hint;
    synchronized(this) {
      dirtyFlags|=2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setHasError(Boolean hasError) {
    this.showEmpty=hasError;
    synchronized(this) {
      dirtyFlags|=4L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setEditable(boolean editable) {
    this.expanded=editable;
    synchronized(this) {
      dirtyFlags|=1L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags=0L;
    synchronized(this) {
      dirtyFlags=this.dirtyFlags;
      this.dirtyFlags=0L;
    }
    boolean editable=this.expanded;
    boolean isShowing=false;
    String hint=this.searchQuery;
    Boolean hasError=this.showEmpty;
    // Each mask joins the value's own bit with the full-refresh bit 8. For example, after setHint
    // dirtyFlags is 2, so 2&10 is nonzero while 2&9 and 2&12 are zero, and only the hint is
    // reapplied.
    long editableChanged=dirtyFlags&9;
    long hintChanged=dirtyFlags&10;
    long hasErrorChanged=dirtyFlags&12;
    if (hasErrorChanged!=0L) {
      // safeUnbox turns a null hasError into false, so a null disables the error state.
      isShowing=ViewDataBinding.safeUnbox(hasError);
    }
    if (hasErrorChanged!=0L) {
      this.inputLayout.setErrorEnabled(isShowing);
    }
    if (hintChanged!=0L) {
      ViewBindingAdapter.setHint(this.inputLayout,hint);
    }
    if (editableChanged!=0L) {
      ViewBindingAdapter.setVisible(this.rootLayout,editable,true);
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
      dirtyFlags=8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId,Object  object,int fieldId) {
    return false;
  }
}

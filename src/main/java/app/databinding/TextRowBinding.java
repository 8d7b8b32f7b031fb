/*
 * Binds a title string into a row's text view. setTitle stores it in the inherited text field,
 * sets bit 1 and requests a rebind. executeBindings swaps the bits out under the lock and sets the
 * text when bit 1 or the full-refresh bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class TextRowBinding extends TextInputBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit 1 is the title and bit 2 is full refresh; the value -1 holds until the constructor's
   * invalidateAll.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout container;
  private final TextView titleView;
  public TextRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent,root,mapBindings(bindingComponent,root,2,sIncludes,sViewsWithIds));
  }
  
  private TextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent,root,0);
    // No id map is used: the root is slot 0 and the title view is slot 1.
    this.container=(LinearLayout)bindings[0];
    this.container.setTag(null);
    this.titleView=(TextView)bindings[1];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int variableId,Object  variable) {
    boolean variableSet=true;
    // Id 42 is the only variable accepted; other ids return false.
    if (42==variableId) {
      setTitle((String)variable);
    } else {
      variableSet=false;
    }
    return variableSet;
  }
  
  @Override
  public void setTitle(String title) {
    this.text=title;
    synchronized(this) {
      dirtyFlags|=1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags=0L;
    synchronized(this) {
      dirtyFlags=this.dirtyFlags;
      this.dirtyFlags=0L;
    }
    String title=this.text;
    // Mask 3 covers both bits: dirtyFlags is 1 after setTitle and 2 after invalidateAll, and
    // either gives a nonzero result.
    long titleChanged=dirtyFlags&3;
    if (titleChanged!=0L) {
      TextBindingAdapter.setText(this.titleView,title);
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

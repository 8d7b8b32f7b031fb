/*
 * Binding for a layout whose root is a shimmer frame. It has no variables, so a binding pass only
 * clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerLoadingBinding extends ViewGroupBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit 1 is the full-refresh bit; the value -1 holds until the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;
  private final ShimmerFrameLayout shimmerLayout;
  public ShimmerLoadingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent,root,mapBindings(bindingComponent,root,1,sIncludes,sViewsWithIds));
  }
  
  private ShimmerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent,root,0);
    // The root view is the only mapped view, in slot 0.
    this.shimmerLayout=(ShimmerFrameLayout)bindings[0];
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int variableId,Object  variable) {
    return true;
  }
  
  
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags=0L;
    }
  }

  /**
   * This stays true from invalidateAll until a pass has run executeBindings.
   */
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
    // Replaces the flags rather than ORing them, since bit 1 is the only bit this binding uses.
    synchronized(this) {
      dirtyFlags=1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId,Object  object,int fieldId) {
    return false;
  }
}

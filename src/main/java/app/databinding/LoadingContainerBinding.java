/*
 * Wraps an included loading view binding in a constraint layout and keeps the two in step:
 * invalidation, pending checks, the lifecycle owner and binding passes all reach the included
 * binding too. On the first pass after invalidateAll, it sets the included binding's loading flag
 * to true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.di2.LayoutResources;

public class LoadingContainerBinding extends LoadingContainerBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
  private static final SparseIntArray sViewsWithIds;
  static {
    // The view_loading layout is included in root slot 0, and its binding lands in slot 1 of the
    // array.
    sIncludes.setIncludes(0,new String[] {"view_loading"},new int[] {1},new int[] {LayoutResources.view_loading});
    sViewsWithIds = null;
  }
  
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  private final LoadingViewBinding loadingBinding;
  public LoadingContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent,root,mapBindings(bindingComponent,root,2,sIncludes,sViewsWithIds));
  }
  
  private LoadingContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent,root,0);
    this.loadingBinding=(LoadingViewBinding)bindings[1];
    // Links the included binding to this one as its container.
    setContainedBinding(loadingBinding);
    this.rootLayout=(ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId,Object  variable) {
    return true;
  }
  
  
  @Override
  protected void executeBindings() {
    long dirtyFlags=0L;
    synchronized(this) {
      dirtyFlags=this.dirtyFlags;
      this.dirtyFlags=0L;
    }
    long initialBinding=dirtyFlags&1;
    if (initialBinding!=0L) {
      loadingBinding.setLoading(true);
    }
    // This runs on every pass, not only the first, so pending changes in the included binding are
    // flushed together with this one.
    ViewDataBinding.executeBindingsOn(loadingBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags!=0L) {
        return true;
      }
    }
    // Also reports pending work in the included binding, since its state is part of this layout.
    if (loadingBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags=1L;
    }
    loadingBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId,Object  object,int fieldId) {
    return false;
  }
}

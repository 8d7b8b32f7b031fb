/*
 * Binds a layout made of a single shimmer frame with no ids and no variables, so the binding only
 * tracks one dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding3 extends EmptyLayoutBinding {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
	final private ShimmerFrameLayout shimmerLayout;
	
    
	private long dirtyFlags = -1;

    public ShimmerBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is mapped, so one slot is enough and both lookup tables are null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
	
	private ShimmerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
			);
		this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
		this.shimmerLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}



	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id without storing anything, since there is no variable to
            // hold it.
            return true;
	}

	@Override
	protected void executeBindings() {
        // Clearing the flag is the whole pass. hasPendingBindings stays false from here until
        // invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
	}
}

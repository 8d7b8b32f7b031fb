/*
 * Binds a fixed layout of a title, a divider, a message and two buttons to the fields of
 * TwoButtonBinding. The layout has no variables, so the dirty-flag cycle only records and clears
 * one full-refresh bit. The constructor finds the views through mapBindings, hands them to the
 * superclass and then marks everything dirty so that a first pass is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public class ActionButtonsBinding3 extends TwoButtonBinding {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root layout, so the five
        // views with ids take slots 1 to 5, and mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.di2.IdResources.actions_title, 1);
        sViewsWithIds.put(app.di2.IdResources.actions_divider, 2);
        sViewsWithIds.put(app.di2.IdResources.actions_message, 3);
        sViewsWithIds.put(app.di2.IdResources.first_action_button, 4);
        sViewsWithIds.put(app.di2.IdResources.second_action_button, 5);
    }
	final private ConstraintLayout rootLayout;
	
    
	private long dirtyFlags = -1;

    public ActionButtonsBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
	
	private ActionButtonsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
			, (MaterialButton) bindings[4]
			, (MaterialButton) bindings[5]
			, (TextView) bindings[1]
			, (TextView) bindings[3]
			, (View) bindings[2]
			);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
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



	/**
	 * Accepts every id and ignores the value because the layout has no variables, so callers
	 * always get true.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
	}

	@Override
	protected void executeBindings() {
        // Nothing is bound, so a pass only resets the bit that invalidateAll set, and
        // hasPendingBindings reports false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
	}
}

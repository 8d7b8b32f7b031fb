/*
 * Binds a web view screen made of a WebView plus included toolbar and loading layouts, and
 * forwards the model's loading LiveData to the loading layout. setModel and invalidateAll set
 * dirty bits and request a rebind. executeBindings takes and clears the bits under the lock, and
 * when bit 0x2, 0x4 or 0x8 is set it re-registers and reads the loading LiveData and pushes the
 * value into the loading binding. It then runs the pending bindings of both included layouts.
 * Lifecycle owner, invalidation and pending-state checks are passed down to the included bindings
 * so the whole tree moves together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import pt.bravitra.app.presentation.base.web.WebViewModel;

public class WebViewBinding2 extends WebViewBinding {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Both layouts are included under the root in slot 0 and land in slots 1 and 2, and the
        // web view takes slot 3, giving 4 slots. The superclass gets 2 local fields, matching the
        // two cases in onFieldChange.
        sIncludes.setIncludes(0, new String[] {"view_toolbar", "view_loading"},
                new int[] {1, 2},
                new int[] {app.di2.LayoutResources.view_toolbar, app.di2.LayoutResources.view_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.di2.IdResources.web_view, 3);
    }
	final private ConstraintLayout rootLayout;
	final private LoadingViewBinding loadingBinding;
	
    
	private long mDirtyFlags = -1;

    public WebViewBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
	
	private WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 2
			, (WebView) bindings[3]
			, (ToolbarBinding) bindings[1]
			);
		setContainedBinding(toolbar);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		loadingBinding = (LoadingViewBinding) bindings[2];
		setContainedBinding(loadingBinding);
		setRootTag(view);
		invalidateAll();
	}

	
	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		// The included bindings need the same owner so their LiveData observation follows this
		// screen's lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbar.setLifecycleOwner(lifecycleOwner);
		this.loadingBinding.setLifecycleOwner(lifecycleOwner);
	}


    public void setModel(@Nullable WebViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // Bit 0x4 is the model bit. It falls inside the 0xe mask, so the next pass looks up
            // the loading LiveData of the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
	    if (75 == variableId) {
			setModel((WebViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x8L;
		}
		// The child bindings are invalidated too, so the first pass after construction refreshes
		// them as well as this binding.
		toolbar.invalidateAll();
		loadingBinding.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in either included layout counts as pending here, even when this binding's
		// own bits are clear.
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		if (loadingBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the toolbar and local field 1 is the loading LiveData registered in
		// executeBindings. Each change sets its own bit, and returning true signals that a rebind
		// is needed.
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((ToolbarBinding) object, fieldId);
			case 1 :
				return onChangeLoadingBindingLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					// Bit 0x1 is outside the 0xe mask, so a toolbar change alone does not re-read
					// the loading state. The toolbar still rebinds through executeBindingsOn.
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeLoadingBindingLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingBindingLoadingState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.navigation.screens.BaseViewModel model = viewModel;
        java.lang.Boolean modelLoadingStateGet = null;
        // Mask 0xe joins bits 0x2, 0x4 and 0x8. For example, a new model sets 0x4, so the loading
        // LiveData is fetched again and re-registered in slot 1, which moves the observation off
        // the old model's LiveData. A null model registers null, and the loading value passed on
        // stays null.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> modelLoadingState = null;
            if (model != null) {
                modelLoadingState = model.getLoading();
            }
            updateLiveDataRegistration(1, modelLoadingState);
            if (modelLoadingState != null) {
                modelLoadingStateGet = modelLoadingState.getValue();
            }
        }
		if ((dirtyFlags & 0xeL) != 0) {
			    this.loadingBinding.setLoading(modelLoadingStateGet);
		}
		// Runs after this binding has set its values, so the included layouts bind with the
		// loading value just given to them.
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.loadingBinding);
	}
	// dirty flag
	/* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): model.loadingState
        flag 2 (0x4L): model
        flag 3 (0x8L): null
	flag mapping end*/
}

/*
 * Binds a frame that holds a Lottie animation view and keeps a reference to the splash view model.
 * Setting the model only stores it, and executeBindings reads nothing, so a binding pass just
 * clears the bit that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import pt.bravitra.app.presentation.landing.splash.SplashViewModel;

public class SplashBinding2 extends SplashBinding {
	

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The animation view takes slot 1 after the root in slot 0, which matches the 2 slots
        // requested from mapBindings.
        sViewsWithIds.put(app.di2.IdResources.splash_animation, 1);
    }
	final private FrameLayout container;
    
    
	private long mDirtyFlags = -1;

    public SplashBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
	
	private SplashBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
			, (LottieAnimationView) bindings[1]
			);
		container = (FrameLayout) bindings[0];
		container.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

    /**
     * Stores the model without marking anything dirty or requesting a rebind.
     */
    public void setModel(@Nullable SplashViewModel Model) {
        this.viewModel = Model;
    }
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
	    // Id 75 is the only variable accepted. Other ids return false and leave the model
	    // unchanged.
	    if (75 == variableId) {
			setModel((SplashViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 stands for a full refresh. Any nonzero value keeps hasPendingBindings
				// true until executeBindings runs.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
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
	protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
	}
}

/*
 * Binds a DebugViewModel to a debug screen made of a ConstraintLayout root, an included loading
 * layout and twenty-four views passed to the base class. Those views are nineteen buttons, three
 * text views, an options container and a floating action button. The only live value is the
 * model's loading LiveData. executeBindings registers it as observed field 0, reads its current
 * Boolean, pushes it into the included LoadingViewBinding and then runs that child's bindings.
 * When the LiveData changes, onFieldChange sets bit 1 and the next pass repeats the read.
 * Lifecycle owner and invalidation are forwarded to the child, so both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.navigation.screens.BaseViewModel;
import app.di2.IdResources;
import app.di2.LayoutResources;
import presentation.debug.DebugViewModel;
import androidx.lifecycle.LiveData;

public class DebugFragmentBinding extends DebugFragmentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, contains one included layout named view_loading, and its binding is
        // stored in slot 1 of the 26-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(
                0,
                new String[]{"view_loading"},
                new int[]{1},
                new int[]{LayoutResources.view_loading});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 25 map view ids to positions in the bindings array. The constructor reads
        // these slots back in a different order for the base class, so both lists must change
        // together.
        sViewsWithIds.put(IdResources.debugOptions, 2);
        sViewsWithIds.put(IdResources.debugButton3, 3);
        sViewsWithIds.put(IdResources.debugButton4, 4);
        sViewsWithIds.put(IdResources.debugButton5, 5);
        sViewsWithIds.put(IdResources.debugButton6, 6);
        sViewsWithIds.put(IdResources.debugButton7, 7);
        sViewsWithIds.put(IdResources.debugButton8, 8);
        sViewsWithIds.put(IdResources.debugButton9, 9);
        sViewsWithIds.put(IdResources.debugText10, 10);
        sViewsWithIds.put(IdResources.debugText11, 11);
        sViewsWithIds.put(IdResources.debugText12, 12);
        sViewsWithIds.put(IdResources.debugButton13, 13);
        sViewsWithIds.put(IdResources.debugButton14, 14);
        sViewsWithIds.put(IdResources.debugButton15, 15);
        sViewsWithIds.put(IdResources.debugButton16, 16);
        sViewsWithIds.put(IdResources.debugButton17, 17);
        sViewsWithIds.put(IdResources.debugButton18, 18);
        sViewsWithIds.put(IdResources.debugButton19, 19);
        sViewsWithIds.put(IdResources.debugButton20, 20);
        sViewsWithIds.put(IdResources.debugButton21, 21);
        sViewsWithIds.put(IdResources.debugButton22, 22);
        sViewsWithIds.put(IdResources.debugButton23, 23);
        sViewsWithIds.put(IdResources.debugButton24, 24);
        sViewsWithIds.put(IdResources.debugFab, 25);
    }

    @NonNull
    private final LoadingViewBinding mLoadingView;
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Bit 1 marks a change of the loading LiveData, bit 2 a new view model and bit 4 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public DebugFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this one id is routed; any other returns false.
        if (75 == variableId) {
            setViewModel((DebugViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DebugViewModel ViewModel) {
        // executeBindings reads this field back as a BaseViewModel and uses only its getLoading
        // result.
        this.mViewModel = ViewModel;

        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so the LiveData it observes follows the same
        // lifecycle.
        this.mLoadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelStateValue = null;
        LiveData viewModelState = null;
        BaseViewModel viewModel = this.mViewModel;

        // Mask 7 covers all three bits, so any change looks up the LiveData again. With a null
        // model, viewModelState stays null.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelState = viewModel.getLoading();
            }
            // This call also runs with null, so a LiveData observed from an earlier model is
            // unregistered and field 0 then tracks the current one.
            updateLiveDataRegistration(0, viewModelState);

            if (viewModelState != null) {
                // A LiveData that holds no value yet yields null, and that null is passed on
                // unchanged to setLoading.
                viewModelStateValue = (Boolean) viewModelState.getValue();
            }
        }

        if ((dirtyFlags & 7) != 0) {
            // The child receives the value before executeBindingsOn, so its own pass sees the new
            // loading state in the same pass.
            this.mLoadingView.setLoading(viewModelStateValue);
        }
        executeBindingsOn(this.mLoadingView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, because this binding
        // runs it.
        if (this.mLoadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // The child is invalidated as well, so a full rebind also redraws the loading view.
        this.mLoadingView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData registered in executeBindings; no other slot is
        // registered.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelState((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelState(LiveData ViewModelState, int fieldId) {
        // Only fieldId 0 marks the state dirty. Returning true tells the base class that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private DebugFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view,
                                 @NonNull Object[] bindings) {
        // The third argument, 1, reserves the one observed field slot used for the loading
        // LiveData. The remaining arguments cast slots 2 to 25 in the order the base constructor
        // expects.
        super(bindingComponent, view, 1,
                (TextView) bindings[12],
                (TextView) bindings[10],
                (MaterialButton) bindings[23],
                (MaterialButton) bindings[17],
                (MaterialButton) bindings[16],
                (MaterialButton) bindings[15],
                (MaterialButton) bindings[18],
                (LinearLayout) bindings[2],
                (FloatingActionButton) bindings[25],
                (MaterialButton) bindings[13],
                (MaterialButton) bindings[8],
                (MaterialButton) bindings[9],
                (MaterialButton) bindings[7],
                (MaterialButton) bindings[6],
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[14],
                (MaterialButton) bindings[3],
                (MaterialButton) bindings[4],
                (TextView) bindings[11],
                (MaterialButton) bindings[19],
                (MaterialButton) bindings[21],
                (MaterialButton) bindings[22],
                (MaterialButton) bindings[24],
                (MaterialButton) bindings[20]);
        this.mLoadingView = (LoadingViewBinding) bindings[1];
        // Registering the child as contained ties its rebind requests to this parent binding.
        setContainedBinding(this.mLoadingView);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(view);
        invalidateAll();
    }
}

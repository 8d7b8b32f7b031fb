/*
 * Binds a list screen that shows either a placeholder-capable recycler list or an empty state
 * (text, icon, count text), plus an included loading view, all driven by a LoadingViewModel. The
 * view model's loading and state LiveData are registered as local fields 0 and 1 during
 * executeBindings. When either posts a change, onFieldChange sets that field's dirty bit and a
 * rebind follows. executeBindings reads only the branches whose bits are set: state drives the
 * visibility of the list and empty-state views, and loading is pushed into the included binding,
 * which is then executed as a child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import bindings.ViewBindings;
import pt.bravitra.app.R;
import tabs.LoadingViewModel;

import com.github.guilhe.views.PlaceHolderRecyclerView;

public class PlaceholderListBinding2 extends PlaceholderListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The root layout (index 0) includes the loading layout, whose binding is placed in slot 5
        // of six.
        includedLayouts.setIncludes(0, new String[] {"view_loading"},new int[] {5}, new int[] { R.layout.view_loading });
    }

    private static final SparseIntArray viewIndexes;

    private final ConstraintLayout rootLayout;
    private final LoadingViewBinding loadingInclude;

    static {
        // No id lookups are needed; the other views are found through their binding tags.
        viewIndexes = null;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    public PlaceholderListBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexes));
    }
    private PlaceholderListBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 2 reserves the two LiveData registration ids used in executeBindings.
        super(bindingComponent, root, 2
                , (PlaceHolderRecyclerView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.itemsList.setTag(null);
        this.emptyText.setTag(null);
        this.emptyIcon.setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingInclude = (LoadingViewBinding) bindings[5];
        // Marks the included binding as a child so its rebind requests go through this binding.
        setContainedBinding(this.loadingInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls in both masks 0xd and 0xe, so a full invalidate refreshes both the
                // loading and the state branches.
                dirtyFlags = 0x8L;
        }
        // The include is invalidated too, so its own bindings rerun on the next pass.
        loadingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts as this binding's, so callers waiting on pending
        // bindings see both.
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModel((LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoadingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model makes the next pass re-read and
            // re-register both LiveData fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner, so its own LiveData observers follow the same
        // lifecycle.
        this.loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onStateChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> loading, int fieldId) {
        // Only fieldId 0 marks the loading bit; any other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(LiveData<Boolean> state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoadingViewModel viewModel = this.viewModel;
        boolean viewModelStateGetValueInverse = false;
        Boolean viewModelStateGetValue = null;
        Boolean viewModelLoadingGetValue;

        // Example: state posts a value, so only 0x2 is set; 0x2 & 0xd is 0, so loading is skipped
        // and left null, while 0x2 & 0xe enters the state branch.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                // Re-registering on each pass moves the observer to the current view model's
                // LiveData, or drops it when there is no view model.
                updateLiveDataRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                } else {
                    viewModelLoadingGetValue = null;
                }
            } else {
                viewModelLoadingGetValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelState;
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                } else {
                    viewModelState = null;
                }
                updateLiveDataRegistration(1, viewModelState);
                if (viewModelState != null) {
                    viewModelStateGetValue = viewModelState.getValue();
                }
                // A null state unboxes to false, so the inverse is true: the empty text, icon and
                // count text receive true while the list receives the raw null.
                viewModelStateGetValueInverse = !ViewDataBinding.safeUnbox(viewModelStateGetValue);
            }
        } else {
            viewModelLoadingGetValue = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.setVisible(this.itemsList, viewModelStateGetValue, Boolean.TRUE);
            ViewBindings.setVisible(this.emptyText, viewModelStateGetValueInverse, Boolean.TRUE);
            ViewBindings.setVisible(this.emptyIcon, viewModelStateGetValueInverse, Boolean.TRUE);
            ViewBindings.setVisible(this.countText, viewModelStateGetValueInverse, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A missing view model or an unset LiveData value is passed through as null.
            this.loadingInclude.setLoading(viewModelLoadingGetValue);
        }
        // Runs the include's pending bindings after its loading value was set, so it renders the
        // new value in the same pass.
        executeBindingsOn(loadingInclude);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds a loading screen (icon, title, message, a placeholder list and an included view_loading
 * layout) to a LoadingViewModel whose two LiveData values drive what is shown. executeBindings
 * registers both LiveData objects under local field ids 0 and 1, so their value changes arrive in
 * onFieldChange, set dirty bit 0x1 or 0x2 and trigger another pass. Setting a new view model sets
 * 0x4, and the next pass re-reads both values. The loading value is forwarded to the included
 * LoadingViewBinding, whose pending bindings run at the end of each pass; lifecycle owner,
 * invalidation and pending checks are passed on to it as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.views.ViewBindingAdapter;
import app.di2.LayoutResources;

import com.github.guilhe.views.PlaceHolderRecyclerView;

import tabs.LoadingViewModel;

@SuppressWarnings("unchecked")
public class LoadingLayoutBinding extends LoadingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0's layout includes view_loading, whose binding is placed at slot 5 of the six-slot
        // array.
        sIncludes.setIncludes(0, new String[] {"view_loading"}, new int[] {5}, new int[] {LayoutResources.viewLoading});
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mRootLayout;
    /**
     * Linked through setContainedBinding in the constructor.
     */
    private final LoadingViewBinding mLoadingLayout;

    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding gets the same owner so it observes its own LiveData on that
        // lifecycle.
        mLoadingLayout.setLifecycleOwner(owner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // viewModel
            LoadingViewModel viewModel = mViewModel;
            // !viewModel.getEmpty().getValue()
            boolean viewModelNotEmpty = false;
            // viewModel.getEmpty().getValue()
            Boolean viewModelIsEmpty = null;
            // viewModel.getLoading().getValue()
            Boolean viewModelIsLoading;

        // 0xf is any of the four bits; when none is set, the loading value is left null and only
        // the included pass below runs.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is the loading bit 0x1, view model 0x4 or invalidate-all 0x8; a change to
                // the state LiveData alone (0x2) leaves the loading value untouched.
                if ((dirtyFlags & 0xdL) != 0) {
                    LiveData viewModelLoading;
                		if(viewModel != null) {
		                    viewModelLoading = viewModel.getLoading();
                		} else {
                		    viewModelLoading = null;
                		}
                    // Points slot 0 at the current LiveData; with a null view model the slot is
                    // given null.
                    updateLiveDataRegistration(0, viewModelLoading);

                    if (viewModelLoading != null) {
                        viewModelIsLoading = (Boolean) viewModelLoading.getValue();
                    } else {
                        viewModelIsLoading = null;
                    }
                } else {
                    viewModelIsLoading = null;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    LiveData viewModelEmpty;
                		if(viewModel != null) {
		                    viewModelEmpty = viewModel.getState();
                		} else {
                		    viewModelEmpty = null;
                		}
                    updateLiveDataRegistration(1, viewModelEmpty);

                    if (viewModelEmpty != null) {
                        viewModelIsEmpty = (Boolean) viewModelEmpty.getValue();
                    }
                    // safeUnbox treats a missing value as false, so a null state gives
                    // viewModelNotEmpty true, and a state of TRUE gives false.
                    viewModelNotEmpty = !ViewDataBinding.safeUnbox(viewModelIsEmpty);
                }
        } else {
            viewModelIsLoading = null;
        }

        // The message, icon and title receive notEmpty while the placeholder list receives the raw
        // state: for TRUE the three get false and the list TRUE, and for FALSE the reverse.
        if ((dirtyFlags & 0xeL) != 0) {
            TextView view = this.messageText;
            Boolean notEmpty = viewModelNotEmpty;
            Boolean gone = Boolean.TRUE;
            ViewBindingAdapter.setVisible(view, notEmpty, gone);
            ViewBindingAdapter.setVisible(this.iconImage, viewModelNotEmpty, gone);
            ViewBindingAdapter.setVisible(this.titleText, viewModelNotEmpty, gone);
            ViewBindingAdapter.setVisible(this.placeholderList, viewModelIsEmpty, gone);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mLoadingLayout.setLoading(viewModelIsLoading);
        }
        // Runs outside the masks so the included binding's own pending changes are applied in this
        // same pass.
        ViewDataBinding.executeBindingsOn(mLoadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoading()
        flag 1 (0x2L): viewModel.getEmpty()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (mLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        mLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading LiveData registered above and 1 is the state
                // LiveData; returning true makes the base class schedule a rebind.
                return onChangeViewModelW2HandleProgress((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelW2IsEmpty((LiveData) object, fieldId);
        }
        return false;
    }

        private boolean onChangeViewModelW2HandleProgress(LiveData viewModelW2HandleProgress, int fieldId) {
            // fieldId 0 is what a LiveData value change reports; any other id is ignored.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelW2IsEmpty(LiveData viewModelW2IsEmpty, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
    @Override
    public boolean setVariable(int viewId, Object variable) {
        if (75 == viewId) {
            setViewModel((LoadingViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public LoadingLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoadingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two LiveData slots.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (PlaceHolderRecyclerView) bindings[4]
            );
        this.messageText.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLoadingLayout = (LoadingViewBinding) bindings[5];
        setContainedBinding(this.mLoadingLayout);
        this.placeholderList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

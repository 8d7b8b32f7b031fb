/*
 * Binds the club screen to a ClubViewModel. Three LiveData values (loading flag, logo URL,
 * secondary logo URL) and two click listeners drive the logo, the badge, four buttons and an
 * included loading view, and an included toolbar binding is kept in step. setViewModel sets bit
 * 0x10. A LiveData change reaches onFieldChange under its local field id and sets 0x1, 0x2 or 0x4.
 * executeBindings takes a snapshot of the bits and clears them, re-registers only the LiveData
 * whose group is dirty, writes only the views under a dirty mask, and then runs the pending
 * bindings of both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pt.bravitra.app.presentation.clubs.ClubViewModel;
import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;
import app.di2.LayoutResources;
import androidx.lifecycle.LiveData;

public class ClubFragmentBinding extends ClubBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds two included layouts whose bindings go into slots 8 (toolbar) and 9
        // (loading view). The size of 21 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[] {"view_toolbar_with_image", "view_loading"},
            new int[] {8, 9},
            new int[] {LayoutResources.view_toolbar_with_image,
            LayoutResources.view_loading});
        // Views found by id fill slots 10 to 20. No value is bound to them here; they are only
        // exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.clubHeaderText, 10);
        sViewsWithIds.put(IdResources.clubDescriptionText, 11);
        sViewsWithIds.put(IdResources.clubContentLayout, 12);
        sViewsWithIds.put(IdResources.clubCard, 13);
        sViewsWithIds.put(IdResources.clubInfoText, 14);
        sViewsWithIds.put(IdResources.clubInfoLabel, 15);
        sViewsWithIds.put(IdResources.clubInfoValue, 16);
        sViewsWithIds.put(IdResources.secondaryClubCard, 17);
        sViewsWithIds.put(IdResources.secondaryClubHeaderText, 18);
        sViewsWithIds.put(IdResources.secondaryClubDescriptionText, 19);
        sViewsWithIds.put(IdResources.secondaryClubInfoText, 20);
    }
    // views
    private final ScrollView mboundView0;
    /**
     * The included loading layout's binding is private here, and only this class pushes the
     * loading value into it.
     */
    private final LoadingViewBinding mboundView9;

    public ClubFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the view tree into 21 slots: 0 is the root scroll view, 1 the container that holds
        // the includes, 2 to 7 the bound views, 8 and 9 the included bindings, and 10 to 20 the
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ClubFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 4: ids 0 to 2 are the three LiveData values and 3 is the
        // toolbar binding. onFieldChange switches on these same ids.
        super(bindingComponent, root, 4
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (ImageView) bindings[2]
            , (MaterialCardView) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (ToolbarWithImageBinding) bindings[8]
            , (MaterialCardView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[7]
            , (ImageView) bindings[5]
            );
        this.joinButton.setTag(null);
        this.leaveButton.setTag(null);
        this.logo.setTag(null);
        this.infoContainer.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (LoadingViewBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the rebind-all bit 0x20 is set. Every mask in executeBindings includes
                // 0x20, so the next pass rewrites all views. Both includes keep their own flags,
                // so they are invalidated separately.
                mDirtyFlags = 32L;
        }
        toolbarLayout.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings also runs
        // the includes.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the includes so that their own LiveData observations follow
        // the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 75 is the view model variable id. Other ids return false, and a value of another type
        // throws ClassCastException.
        if (75 == variableId) {
            setViewModel((ClubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ClubViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask below, so a new view model refreshes the listeners, both
            // images and the loading state together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 loading, 1 logo, 2
        // secondary logo) or 3 for the toolbar. In each handler, only fieldId 0 (the whole object
        // changed) sets a bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLogoUrl((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSecondaryLogoUrl((LiveData) object, fieldId);
            case 3 :
                return onChangeToolbar((ToolbarWithImageBinding) object, fieldId);
        }
        return false ;
    }
    private boolean onChangeViewModelLoading(LiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoUrl(LiveData ViewModelLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryLogoUrl(LiveData ViewModelSecondaryLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWithImageBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 is in no mask in executeBindings, so a toolbar change only marks this
                // binding as pending. The toolbar's own views are refreshed through
                // executeBindingsOn.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // a new bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClubViewModel viewModel = this.mViewModel;
        java.lang.Boolean viewModelLoadingValue = null;
        View.OnClickListener viewModelJoinClickListener = null;
        View.OnClickListener viewModelActionClickListener = null;
        java.lang.String viewModelLogoUrlValue = null;
        java.lang.String viewModelSecondaryLogoUrlValue = null;

        // 0x37 is the union of the three LiveData groups below, so a toolbar-only change (0x8)
        // skips every read.
        if ((dirtyFlags & 0x37L) != 0) {
            // Example: the loading LiveData emits, so onChangeViewModelLoading sets 0x1. Since 0x1
            // & 0x31 is non-zero, the loading value is read and pushed to the include. The 0x30,
            // 0x32 and 0x34 blocks are skipped because bits 0x10 and 0x20 are clear.
            if ((dirtyFlags & 0x31L) != 0) {
                    LiveData viewModelLoading = null;
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registering with the current LiveData, or with null when there is no view
                    // model, moves the observer in slot 0 to the current source. With null, the
                    // value stays null.
                    updateLiveDataRegistration(0, viewModelLoading);
                    if (viewModelLoading != null) {
                        viewModelLoadingValue = (java.lang.Boolean) viewModelLoading.getValue();
                    }
            }
            // The listeners come from plain getters, not LiveData, so they refresh only for a new
            // view model or a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        viewModelJoinClickListener = viewModel.getJoinClickListener();
                        viewModelActionClickListener = viewModel.getActionClickListener();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    LiveData viewModelLogoUrl = null;
                    if (viewModel != null) {
                        viewModelLogoUrl = viewModel.getLogoUrl();
                    }
                    updateLiveDataRegistration(1, viewModelLogoUrl);
                    if (viewModelLogoUrl != null) {
                        viewModelLogoUrlValue = (java.lang.String) viewModelLogoUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    LiveData viewModelSecondaryLogoUrl = null;
                    if (viewModel != null) {
                        viewModelSecondaryLogoUrl = viewModel.getSecondaryLogoUrl();
                    }
                    updateLiveDataRegistration(2, viewModelSecondaryLogoUrl);
                    if (viewModelSecondaryLogoUrl != null) {
                        viewModelSecondaryLogoUrlValue = (java.lang.String) viewModelSecondaryLogoUrl.getValue();
                    }
            }
        }
        // With a null view model the listeners are null, which removes any handlers set before.
        if ((dirtyFlags & 0x30L) != 0) {
            this.joinButton.setOnClickListener(viewModelJoinClickListener);
            this.leaveButton.setOnClickListener(viewModelJoinClickListener);
            this.primaryButton.setOnClickListener(viewModelActionClickListener);
            this.secondaryButton.setOnClickListener(viewModelActionClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.loadImage(this.logo, viewModelLogoUrlValue, null, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null Boolean is passed on unchanged when the view model or its value is null, and
            // the include decides how to show it.
            this.mboundView9.setLoading(viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.loadImage(this.badge, viewModelSecondaryLogoUrlValue, null, null, null, null);
        }
        // The includes run last, so the loading value set above reaches their views in the same
        // pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(mboundView9);
    }
    /* dirty flag bits:
        0x1 viewModel loading, 0x2 viewModel logo url, 0x4 viewModel secondary logo url,
        0x8 toolbar, 0x10 viewModel, 0x20 rebind all */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

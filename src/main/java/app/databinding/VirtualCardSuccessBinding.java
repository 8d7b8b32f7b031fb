/*
 * Binds the virtual card success screen to a VirtualCardSuccessViewModel, wiring only the action
 * button's click listener and otherwise driving the included toolbar binding. In mDirtyFlags, 0x1
 * marks a toolbar change, 0x2 a new view model and 0x4 a full invalidation; the listener is
 * refreshed only when 0x2 or 0x4 is set.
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

import com.google.android.material.button.MaterialButton;

import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardSuccessViewModel;
import app.di2.IdResources;
import app.di2.LayoutResources;

public class VirtualCardSuccessBinding extends BaseVirtualCardSuccessBinding  {

    /**
     * One toolbar include inside the root at index 0, with its binding stored at index 2; VIEW_IDS
     * puts the title, message and image views at indexes 3, 4 and 5 of the 6 slots.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"view_toolbar_with_image"}, new int[]{2}, new int[]{LayoutResources.viewToolbarWithImage});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(IdResources.successTitle, 3);
        VIEW_IDS.put(IdResources.successMessage, 4);
        VIEW_IDS.put(IdResources.successImage, 5);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    // views
    private final ConstraintLayout rootLayout;

    /**
     * Forwards the owner so the toolbar's LiveData observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    public VirtualCardSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    private VirtualCardSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable id: the toolbar at id 0, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[1]
            , (ToolbarWithImageBinding) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );

        this.actionButton.setTag(null);
        setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarWithImageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A toolbar change sets only 0x1, which the 0x6 mask leaves out, so the listener is left alone
     * and only the toolbar pass at the end runs.
     */
    private boolean onChangeToolbar(ToolbarWithImageBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 75 is taken; any other id returns false.
        if (75 == variableId) {
            setViewModel((VirtualCardSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2 so the next pass asks the new model for a click listener.
     */
    public void setViewModel(VirtualCardSuccessViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnActionButtonClick = null;
        VirtualCardSuccessViewModel viewModel = this.viewModel;

        // createClickListener is called again on each pass that matches 0x6; with no view model
        // the button gets a null listener.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.createClickListener()
                    viewModelOnActionButtonClick = viewModel.createClickListener();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionButton.setOnClickListener(viewModelOnActionButtonClick);
        }
        // The toolbar's bindings run on every pass, regardless of these bits.
        executeBindingsOn(this.toolbar);
    }

}

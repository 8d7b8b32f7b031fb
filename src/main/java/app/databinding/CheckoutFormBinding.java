/*
 * Binds a form layout to a StoreViewModel: a scroll view, a title input, a label, an action button
 * and an included image toolbar. Changes arrive two ways: setViewModel, or any of eight observed
 * LiveData values, sets a bit in dirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears the bits, reads only the values whose bits are set and writes them to the views. An
 * inverse callback carries typed text back into the title LiveData. The included toolbar binding
 * follows this binding for lifecycle, invalidation, pending checks and execution.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import images.ImageSource;
import app.di2.IdResources;
import app.di2.LayoutResources;
import app.store.StoreViewModel;
import buttons.ButtonStyler;

public class CheckoutFormBinding extends CheckoutDataBindingBase  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // One included layout: the view in bindings slot 1 contains view_toolbar_with_image, and
        // that layout's binding goes into slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, 
            new String[] {"view_toolbar_with_image"},
            new int[] {5},
            new int[] {LayoutResources.view_toolbar_with_image});
        // Views without a binding tag are found by id and placed in slots 6, 7 and 8.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(IdResources.form_title, 6);
        VIEW_IDS.put(IdResources.form_input_layout, 7);
        VIEW_IDS.put(IdResources.form_divider, 8);
    }
    // views
    private final ScrollView scrollRoot;
    private final ConstraintLayout root;

    public CheckoutFormBinding(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings walks the view tree once and returns 9 entries: slot 0 is the ScrollView, 1
        // the ConstraintLayout, 5 the toolbar binding, 6 to 8 the views found by id, and 2 to 4
        // the remaining views.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, INCLUDES, VIEW_IDS));
    }

    private CheckoutFormBinding(DataBindingComponent _bindingComponent, View _root,
            Object[] _bindings) {
        // 8 is the number of observed local fields, matching ids 0 to 7 in onFieldChange; the slot
        // indices must stay aligned with the base constructor's parameter order.
        super(_bindingComponent, _root, 8
            , (TextView) _bindings[3]
            , (View) _bindings[8]
            , (TextView) _bindings[2]
            , (TextView) _bindings[6]
            , (TextInputLayout) _bindings[7]
            , (ToolbarWithImageBinding) _bindings[5]
            , (MaterialButton) _bindings[4]
            );
        this.inputText.setTag(null);
        this.labelText.setTag(null);
        // Makes this binding the container of the toolbar binding, so that binding's rebind
        // requests are routed through this one.
        setContainedBinding(this.toolbarBinding);
        this.scrollRoot = (ScrollView) _bindings[0];
        this.scrollRoot.setTag(null);
        this.root = (ConstraintLayout) _bindings[1];
        this.root.setTag(null);
        this.button.setTag(null);
        setRootTag(_root);
        // Replaces the all-ones initial flags with the invalidate bit 0x200 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((LiveData) object, fieldId);
            case 1 :
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeIcon((LiveData) object, fieldId);
            case 3 :
                return onChangeVisible((LiveData) object, fieldId);
            case 4 :
                return onChangeEnabled((LiveData) object, fieldId);
            case 5 :
                return onChangeToolbar((ToolbarWithImageBinding) object, fieldId);
            case 6 :
                return onChangeLabel((LiveData) object, fieldId);
            case 7 :
                return onChangeToolbarHidden((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed object as a whole changed, and only then is the bit set and
     * true returned; every handler below follows this pattern with its own bit. Bit 0x20 is left
     * out of mask 0x3df, so a toolbar change alone recomputes nothing and only reaches
     * executeBindingsOn.
     */
    private boolean onChangeToolbar(ToolbarWithImageBinding ToolbarWithImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(LiveData Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(LiveData Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(LiveData Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(LiveData Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(LiveData Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarHidden(LiveData ToolbarHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModel((StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every mask in executeBindings contains bit 0x100, so a new view model makes the next pass
     * re-read each value and re-register each observer.
     */
    public void setViewModel(StoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreViewModel viewModel = this.viewModel;
        ImageSource viewModelImageValue;
        boolean viewModelVisibleValue;
        boolean viewModelEnabledValue;
        String viewModelTitleValue;
        String viewModelLabelValue;
        boolean toolbarVisible;
        Drawable viewModelIconValue;
        boolean viewModelLabelVisible;
        View.OnClickListener viewModelButtonClickListener;

        // 0x3df covers every bit except 0x20.
        if ((dirtyFlags & 0x3dfL) != 0L) {
            // 0x31d covers image, icon, visible, enabled, the view model and invalidate; these
            // four values feed the single ButtonStyler call near the end.
            if ((dirtyFlags & 0x31dL) != 0L) {
                LiveData viewModelImage;
                LiveData viewModelIcon;
                LiveData viewModelVisible;
                LiveData viewModelEnabled;
                if (viewModel != null) {
                    viewModelImage = viewModel.getImage();
                    viewModelIcon = viewModel.getIcon();
                    viewModelVisible = viewModel.getVisible();
                    viewModelEnabled = viewModel.getEnabled();
                }
                else {
                    viewModelImage = null;
                    viewModelEnabled = null;
                    viewModelIcon = null;
                    viewModelVisible = null;
                }
                // Registers each LiveData under its local field id; when the view model is null,
                // null is registered and the earlier observer for that id is dropped.
                this.updateLiveDataRegistration(0, viewModelImage);
                this.updateLiveDataRegistration(2, viewModelIcon);
                this.updateLiveDataRegistration(3, viewModelVisible);
                this.updateLiveDataRegistration(4, viewModelEnabled);
                viewModelImageValue = viewModelImage != null ? (ImageSource) viewModelImage.getValue() : null;
                if (viewModelIcon != null) {
                    viewModelIconValue = (Drawable) viewModelIcon.getValue();
                }
                else {
                    viewModelIconValue = null;
                }
                Boolean viewModelVisibleBoxed = viewModelVisible != null ? (Boolean) viewModelVisible.getValue() : null;
                Boolean viewModelEnabledBoxed = viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null;
                // safeUnbox turns a null Boolean into false, so with no view model or no value
                // ButtonStyler receives false for both flags.
                viewModelVisibleValue = ViewDataBinding.safeUnbox(viewModelVisibleBoxed);
                viewModelEnabledValue = ViewDataBinding.safeUnbox(viewModelEnabledBoxed);
            }
            else {
                viewModelImageValue = null;
                viewModelIconValue = null;
                viewModelEnabledValue = false;
                viewModelVisibleValue = false;
            }
            // Example: a title change sets 0x2, which passes 0x3df and 0x302 but not 0x31d, 0x300,
            // 0x340 or 0x380, so only inputText is rewritten.
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                else {
                    viewModelTitle = null;
                }
                this.updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                }
                else {
                    viewModelTitleValue = null;
                }
            }
            else {
                viewModelTitleValue = null;
            }
            // isLabelVisible and getButtonClickListener are plain getters, not LiveData, so they
            // are re-read only when the view model is replaced (0x100) or everything is
            // invalidated (0x200).
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                viewModelLabelVisible = viewModel.isLabelVisible();
                viewModelButtonClickListener = viewModel.getButtonClickListener();
            }
            else {
                viewModelLabelVisible = false;
                viewModelButtonClickListener = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData viewModelLabel;
                if (viewModel != null) {
                    viewModelLabel = viewModel.getLabel();
                }
                else {
                    viewModelLabel = null;
                }
                this.updateLiveDataRegistration(6, viewModelLabel);
                if (viewModelLabel != null) {
                    viewModelLabelValue = (String) viewModelLabel.getValue();
                }
                else {
                    viewModelLabelValue = null;
                }
            }
            else {
                viewModelLabelValue = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                LiveData viewModelToolbarHidden;
                if (viewModel != null) {
                    viewModelToolbarHidden = viewModel.getToolbarHidden();
                }
                else {
                    viewModelToolbarHidden = null;
                }
                this.updateLiveDataRegistration(7, viewModelToolbarHidden);
                // A null or unset toolbarHidden unboxes to false, so the toolbar is shown; only
                // true hides it.
                toolbarVisible = !ViewDataBinding.safeUnbox(viewModelToolbarHidden != null ? (Boolean) viewModelToolbarHidden.getValue() : null);
            }
            else {
                toolbarVisible = false;
            }
        }
        else {
            viewModelIconValue = null;
            viewModelImageValue = null;
            viewModelLabelVisible = false;
            viewModelEnabledValue = false;
            viewModelLabelValue = null;
            viewModelButtonClickListener = null;
            viewModelVisibleValue = false;
            viewModelTitleValue = null;
            toolbarVisible = false;
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextBindingAdapter.setText(this.inputText, viewModelTitleValue);
        }
        // The text watcher is attached only on the invalidate pass, not on every title change.
        if ((dirtyFlags & 0x200L) != 0L) {
            TextBindingAdapter.setTextWatcher(this.inputText, null, null, null, callback);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            TextBindingAdapter.setText(this.labelText, viewModelLabelValue);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            ViewBindingAdapter.setVisible(this.labelText, viewModelLabelVisible, Boolean.TRUE);
            this.button.setOnClickListener(viewModelButtonClickListener);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            this.toolbarBinding.setToolbarVisible(toolbarVisible);
        }
        if ((dirtyFlags & 0x31dL) != 0L) {
            ButtonStyler.style(this.button, viewModelIconValue, viewModelImageValue, viewModelEnabledValue, viewModelVisibleValue);
        }
        // Runs the toolbar binding's own pending work in the same pass, after setToolbarVisible.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    // writes the text typed into inputText back to the view model's title
    private InverseBindingListener callback  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Nothing is written when the view model or its title is null; otherwise the text goes
            // into the same LiveData that executeBindings observes under field id 1.
            String processTitle = TextBindingAdapter.getTextString(inputText);
            StoreViewModel viewModel = CheckoutFormBinding.this.viewModel;

            boolean viewModelNotNull = (viewModel != null ? true : false);
            if (viewModelNotNull) {
                MutableLiveData viewModelTitle = viewModel.getTitle();
                boolean viewModelTitleNotNull = (viewModelTitle != null ? true : false);
                if (viewModelTitleNotNull) {

                    viewModelTitle.setValue(processTitle);
                }
            }
        }
    };
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a single RadioButton root to one item: the item's label becomes the button text and its
 * selected state the checked state, and user changes to the checked state are written back into
 * the item. setItem sets dirty bit 0x1 and schedules a rebind. executeBindings reads the label and
 * selection when that bit or the invalidate-all bit 0x2 is set, while the checked-change listener
 * is attached only on an invalidate-all pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;

import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRowItem;

public class RadioItemBinding extends RadioRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RadioButton mRadioButton;
    // listeners
    private InverseBindingListener mCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mRadioButton.isChecked();
            OnboardingResumeInfoRowItem item = RadioItemBinding.this.mItem;
            if (item != null) {
                item.setSelected(checked);
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // item
            OnboardingResumeInfoRowItem item = mItem;
            // item.getLabel()
            String itemText = null;
            // item.getSelected()
            boolean itemChecked = false;

        // With no item both values keep their defaults, so setItem(null) clears the text and
        // unchecks the button.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
                    itemText = item.getLabel();
                    itemChecked = item.getSelected();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The checked state is applied before the text.
            CheckedBindingAdapter.setChecked(this.mRadioButton, itemChecked);
            TextBindingAdapter.setText(this.mRadioButton, itemText);
        }
        // Only on 0x2, as set by invalidateAll in the constructor, so the listener is attached on
        // that pass and is not re-added when the item changes.
        if ((dirtyFlags & 0x2L) != 0) {
            CheckedBindingAdapter.setListeners(this.mRadioButton, null, mCheckedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

        public void setItem(@Nullable OnboardingResumeInfoRowItem item) {
            this.mItem = item;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(63);
                super.requestRebind();
        }
    @Override
    public boolean setVariable(int viewId, Object variable) {
        boolean variableSet = true;
        if (63 == viewId) {
            setItem((OnboardingResumeInfoRowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public RadioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the RadioButton is itself the root, so there is no separate root layout field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRadioButton = (RadioButton) bindings[0];
        this.mRadioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

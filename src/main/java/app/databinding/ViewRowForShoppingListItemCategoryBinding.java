/*
 * Binds a shopping list category header, of which only the title text and the root's visibility
 * are driven. setTitleText and setVisible set dirty bits 0x1 and 0x2 and request a rebind.
 * Subtitle, selection, icon and expansion are stored without any effect on the views.
 * executeBindings writes the title and applies visibility on the root view, each when its own bit
 * or the all-bit 0x4 is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;

/**
 * Binding of a category header of the shopping list: its title, shown or hidden.
 */
public class ViewRowForShoppingListItemCategoryBinding extends TextDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ViewRowForShoppingListItemCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root at index 0 and the title text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewRowForShoppingListItemCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all-bit, so the first pass writes both the title and the visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (42 == variableId) {
            // These ids are the same ones other bindings here use for title and subtitle, so one
            // adapter can set either layout by id.
            setTitleText((String) variable);
        } else if (76 == variableId) {
            setVisible((Boolean) variable);
        } else if (43 == variableId) {
            setSubtitle((String) variable);
        } else if (37 == variableId) {
            setSelected((Boolean) variable);
        } else if (15 == variableId) {
            setIcon((Drawable) variable);
        } else if (31 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // This setter and the three after it only store their value, without a dirty bit or
        // rebind, because executeBindings reads none of them.
        this.mSubtitle = subtitle;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mSelected = selected;
    }

    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.mExpanded = expanded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the title bit plus the all-bit.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.title, mTitleText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null visible counts as shown: null gives true, TRUE gives true, and FALSE gives
            // false. The check is done on the root, so the whole header is affected.
            ViewBindingAdapter.setVisible(this.getRoot(), mVisible == null || mVisible, Boolean.TRUE);
        }
    }

    private long mDirtyFlags = -1L;
}

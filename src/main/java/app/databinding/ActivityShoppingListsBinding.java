/*
 * Binds the shopping lists layout: the root and the list are mapped into two slots, and a Float
 * header offset set through setHeaderOffset or setVariable becomes the list's vertical
 * translation. Each change is recorded as a bit in mDirtyFlags under the binding's lock.
 * executeBindings reads and clears those bits, so a setter only schedules work and the view
 * changes on the next rebind.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.guilhe.views.PlaceHolderRecyclerView;

/**
 * Binding of the shopping lists screen: its toolbar and the lists, moved down by the header offset
 * that the screen animates.
 */
public class ActivityShoppingListsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public final PlaceHolderRecyclerView mainLayout;
    private Float headerOffset;

    public ActivityShoppingListsBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root view and slot 1 the list. There are no included layouts
        // and no id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityShoppingListsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mainLayout = (PlaceHolderRecyclerView) bindings[1];
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, kept apart from 0x1 for the offset, so the first
            // executeBindings applies the translation even before any offset is set.
            mDirtyFlags = 0x2L;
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
        if (17 == variableId) {
            setHeaderOffset((Float) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHeaderOffset(Float headerOffset) {
        this.headerOffset = headerOffset;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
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
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null offset into 0, so an unset header leaves the list
            // untranslated; an offset of 120f moves it 120 pixels down.
            this.mainLayout.setTranslationY(ViewDataBinding.safeUnbox(headerOffset));
        }
    }

    private long mDirtyFlags = -1L;
}

/*
 * Binds a list of items, a quantity and an item-click callback to a LinearLayout root, which is
 * the layout's only view. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings hands the three values to ViewBindingAdapter.bindItems with the list_item
 * layout. It separately shows or hides the root based on the list, doing each step only when a
 * relevant bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.binding.views.ItemClickCallback;
import app.binding.views.ViewBindingAdapter;
import app.di2.LayoutResources;

public class ItemListBinding extends ItemListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mRoot;
    /**
     * Bit 1 is quantity, bit 2 items, bit 4 listener and bit 8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // With no id table, the bindings array has one slot, which holds the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Quantity arrives as an Integer and may be null; items are taken as a raw List.
        if (61 == variableId) {
            setQuantity((Integer) variable);
        } else if (60 == variableId) {
            setItems((List) variable);
        } else if (44 == variableId) {
            setListener((ItemClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable ItemClickCallback Listener) {
        this.mListener = Listener;

        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable List Items) {
        this.mItems = Items;

        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setQuantity(@Nullable Integer Quantity) {
        this.mQuantity = Quantity;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer quantity = this.mQuantity;
        List items = this.mItems;
        ItemClickCallback listener = this.mListener;
        int quantityValue = 0;
        boolean empty = false;
        // Mask 15 matches any bit, so quantityValue is computed on every pass that has work.
        // safeUnbox turns a null quantity into 0.
        if ((dirtyFlags & 15) != 0) {
            quantityValue = safeUnbox(quantity);
            // Mask 10 is items or full invalidation. The value in empty is negated at the end: a
            // non-empty list gives true and an empty list false. A null list also gives true,
            // because empty stays false before the negation.
            if ((dirtyFlags & 10) != 0) {
                if (items != null) {
                    empty = items.isEmpty();
                }
                empty = !empty;
            }
        }

        if ((dirtyFlags & 15) != 0) {
            // Any of the four bits rebuilds the items. For example, setListener alone (flags 4)
            // rebinds the list but leaves visibility untouched, because 4 & 10 is 0.
            ViewBindingAdapter.bindItems(this.mRoot, items, quantityValue,
                    LayoutResources.list_item, listener, null, null);
        }
        if ((dirtyFlags & 10) != 0) {
            // Visibility depends only on the list, so a quantity change (flags 1) does not reach
            // this call.
            ViewBindingAdapter.setVisible(this.mRoot, empty, Boolean.TRUE);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes both masks, so the first pass binds both the items and the
            // visibility.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view,
                            @NonNull Object[] bindings) {
        // No child views are passed to the base class; all work goes through mRoot.
        super(bindingComponent, view, 0);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

/*
 * Binds one text row of a purchase to an arbitrary item. A PurchaseProduct shows its name and any
 * other object shows its string form. setItem marks bit 0x1 and requests a rebind, and
 * executeBindings writes the text when that bit or the 0x2 all-bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.TextBindingAdapter;
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct;

/**
 * Binding of an item row of a purchase: a product's name, or the item's text.
 */
public class ViewRowForPurchaseCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    private final TextView itemText;
    private Object item;

    public ViewRowForPurchaseCouponBinding(DataBindingComponent bindingComponent, View root) {
        // Only one view is mapped, and it is both the root and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewRowForPurchaseCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemText = (TextView) bindings[0];
        this.itemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-bit, so the first pass binds the text even before setItem is called,
            // and it binds null then.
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
        if (63 == variableId) {
            // The variable is passed on uncast because the row accepts any object.
            setItem((Object) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(Object item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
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
            // Example: a PurchaseProduct gives getName(), the Integer 3 gives "3", and null gives
            // null, which is passed on to the adapter.
            TextBindingAdapter.setText(this.itemText, item instanceof PurchaseProduct ? ((PurchaseProduct) item).getName() : item != null ? item.toString() : null);
        }
    }

    private long mDirtyFlags = -1L;
}

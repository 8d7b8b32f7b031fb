/*
 * Binds the header row of a purchase: the title and date texts come from a Purchase, and a linear
 * layout is filled from an item list capped by a maximum count. Three setters store items, the
 * maximum and the purchase, each with its own dirty bit (0x1, 0x2, 0x4) plus a rebind request.
 * executeBindings reads the purchase only when its bit or the all-bit 0x8 is set, and re-fills the
 * item layout when the list, the count or the all-bit changed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.di2.LayoutResources;
import java.util.List;
import pt.bravitra.app.data.local.models.purchases.Purchase;

/**
 * Binding of the purchase header row: title and date of the purchase, its first items and the
 * button that opens it.
 */
public class ViewRowForPurchaseDetailHeaderBinding extends PurchaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    private final LinearLayout itemsLayout;

    public ViewRowForPurchaseDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewRowForPurchaseDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six views go to the base class; the items layout at index 4 is the only view kept here.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[5]
                , (TextView) bindings[2]
                , (View) bindings[1]
                , (View) bindings[6]
                , (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.dividerTop.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.itemsLayout = (LinearLayout) bindings[4];
        this.itemsLayout.setTag(null);
        this.button.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the all-bit shared by both masks in executeBindings.
            mDirtyFlags = 0x8L;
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
        if (60 == variableId) {
            setItems((List) variable);
        } else if (64 == variableId) {
            setMaxItems((Integer) variable);
        } else if (58 == variableId) {
            setPurchase((Purchase) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItems(List items) {
        this.items = items;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setMaxItems(Integer count) {
        // The maximum item count is stored in the inherited field named count.
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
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
        String description = null;
        String day = null;
        // 0xc is the purchase bit 0x4 plus the all-bit 0x8. With a null purchase the texts stay
        // null, and the next block clears both views.
        if ((dirtyFlags & 0xcL) != 0 && purchase != null) {
            description = purchase.getDescription();
            day = purchase.getDay();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapter.setText(this.titleText, description);
            TextBindingAdapter.setText(this.dateText, day);
        }
        // 0xb is items 0x1, count 0x2 and all-bit 0x8, so a change to the purchase alone (0x4)
        // does not rebuild the item rows.
        if ((dirtyFlags & 0xbL) != 0) {
            // safeUnbox turns a null count into 0, so an unset maximum passes 0 rather than
            // throwing. The rows use the purchase coupon layout resource.
            ViewBindingAdapter.bindItems(this.itemsLayout, items, ViewDataBinding.safeUnbox(count), LayoutResources.VIEW_ROW_FOR_PURCHASE_COUPON, null, null, null);
        }
    }

    private long mDirtyFlags = -1L;
}

/*
 * Binds a row of the manual sort list, where only the title and subtitle texts are driven by data.
 * setTitle and setSubtitle set bits 0x1 and 0x2 and request a rebind, and setProduct only stores
 * the product. executeBindings writes each text when its bit or the all-bit 0x4 is set, which the
 * constructor's invalidateAll ensures for the first pass. The badge, state icon and overlay views
 * are mapped and untagged here, but no binding writes to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.TextBindingAdapter;
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct;

/**
 * Binding of a row of the manual sort list: title and subtitle, badge, promotion icon and the
 * overlay shown while the row is still.
 */
public class ViewRowForShoppingListSortItemBinding extends ManualSortItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    private final LinearLayout content;

    public ViewRowForShoppingListSortItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped; the content layout at index 1 is kept here and indexes 2 to 6 go
        // to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewRowForShoppingListSortItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
                , (ImageView) bindings[5]
                , (View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.content = (LinearLayout) bindings[1];
        this.content.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.badge.setTag(null);
        this.stateIcon.setTag(null);
        // Clears the binding tags left on each mapped view by mapBindings.
        this.overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all-bit that both masks in executeBindings include.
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
        if (55 == variableId) {
            // The same id selects the product in the small product card binding, so callers can
            // pass a product to either row by id.
            setProduct((ShoppingListProduct) variable);
        } else if (42 == variableId) {
            setTitle((String) variable);
        } else if (43 == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProduct(ShoppingListProduct product) {
        // Stored only; no dirty bit, because no view here reads the product.
        this.product = product;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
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
        // 0x5 is the title bit plus the all-bit. Example: only setSubtitle leaves 0x2, and the
        // title text is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    private long mDirtyFlags = -1L;
}

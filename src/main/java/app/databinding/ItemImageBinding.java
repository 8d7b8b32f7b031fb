/*
 * Binds a ListState item to a product image and an overlay image inside a FrameLayout. setItem
 * stores the item and marks it dirty, and executeBindings loads the item's image source with a
 * placeholder and product state into the product image. The overlay image is shown according to
 * whether the item is ordered. A full invalidate re-applies the same values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.views.ViewBindingAdapter;
import app.di2.Drawables;
import io.ListState;
import listeners.ProductState;
import compat.DrawableLoader;

public class ItemImageBinding extends ItemImageBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final android.widget.FrameLayout mFrameLayout;
    private final android.widget.ImageView imageView;
    /**
     * Bits: 0x1 item changed, 0x2 full invalidate; -1 marks everything pending until the first
     * bind.
     */
    private long mDirtyFlags = -1L;

    static {
        // With no id map, all three views are located through their layout tags: 0 the frame, 1
        // the product image, 2 the overlay image.
        sViewsWithIds = null;
    }

    public ItemImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.productImage.setTag(null);
        this.mFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.mFrameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 63 is the item variable id; any other id returns false.
        if (63 == variableId) {
            setItem((ListState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ListState Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localVarDirtyFlags = 0;
        String ItemSrcValue = null;
        boolean ItemIsOrdered = false;
        ProductState ItemProductState = null;
        android.graphics.drawable.Drawable placeholderDrawable = null;
        synchronized (this) {
            localVarDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListState Item = item;
        {

            if ((localVarDirtyFlags & 0x3L) != 0) {
                // A null item leaves the source and product state null and the ordered flag false,
                // so the overlay image gets a false visibility value.
                if (Item != null) {
                    ItemIsOrdered = Item.isOrdered();
                    ItemSrcValue = Item.getSrc();
                    ItemProductState = Item.getProductState();
                }
                // The placeholder is loaded on every item or invalidate pass, using the product
                // image's own context.
                placeholderDrawable = DrawableLoader.getDrawable(productImage.getContext(), Drawables.placeholder);
            }
        }
        {
            if ((localVarDirtyFlags & 0x3L) != 0) {
                // Source, placeholder and product state go to loadImage together; the two null
                // arguments are passed as they stand.
                ViewBindingAdapter.loadImage(this.productImage, ItemSrcValue
                        , null
                        , null
                        , placeholderDrawable
                        , ItemProductState);
                ViewBindingAdapter.setVisible(this.imageView, ItemIsOrdered, null);
            }
        }
    }
}

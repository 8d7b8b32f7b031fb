/*
 * Binds a take-away product card: name, price, a description badge, a highlight-driven visibility
 * on an unnamed text view, the picker quantity, and an image loaded with a placeholder drawable.
 * Two variables feed it: setProduct sets bit 0x1 and setCallback sets bit 0x2, with 0x4 as
 * rebind-all. executeBindings writes the text, visibility and quantity only on product changes or
 * full rebinds (mask 0x5). It reloads the image for any of the three bits (mask 0x7), because the
 * callback is passed to the image loader.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.QuantityPickerView;
import com.google.android.material.card.MaterialCardView;

import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct;
import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import compat.DrawableLoader;
import listeners.ProductState;
import app.di2.Drawables;
import app.di2.IdResources;

public class TakeAwayProductBinding extends TakeAwayProductItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The content layout and the guideline are only looked up by id and fill slots 7 and 8.
        sViewsWithIds.put(IdResources.productContent, 7);
        sViewsWithIds.put(IdResources.productGuideline, 8);
    }
    // views
    private final TextView mboundView2;

    public TakeAwayProductBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the card root, 1 the image, 2 the highlight text, 3 the badge, 4 the
        // name, 5 the price, 6 the picker, and 7 and 8 the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TakeAwayProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (Guideline) bindings[8]
            , (ImageView) bindings[1]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[5]
            , (QuantityPickerView) bindings[6]
            , (TextView) bindings[3]
            );
        this.name.setTag(null);
        // The parent type has no field for slot 2, so it is held here. Its visibility follows the
        // product's highlighted flag.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.image.setTag(null);
        this.card.setTag(null);
        this.price.setTag(null);
        this.picker.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The rebind-all bit 0x4 is in both masks, so the first pass writes every view and
                // loads the image with a null URL if no product is set.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 55 maps to the product and 34 to the callback. Any other id returns false.
        if (55 == variableId) {
            setProduct((TakeAwayProduct) variable);
        }
        else if (34 == variableId) {
            setCallback((ProductState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(TakeAwayProduct product) {
        this.mProduct = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setCallback(ProductState callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TakeAwayProduct product = this.mProduct;
        ProductState callback = this.mCallback;
        java.lang.String productImageUrl = null;
        java.lang.String productDescription = null;
        boolean productHighlighted = false;
        java.lang.String productPrice = null;
        int productQuantity = 0;
        java.lang.String productName = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // The image URL is read for any dirty bit, because the image branch below also
                // runs on a callback-only change and must still use the current product's URL.
                if (product != null) {
                    productImageUrl = product.getImageUrl();
                }
                // Example: setCallback alone leaves the flags at 0x2. 0x2 & 0x7 is non-zero but
                // 0x2 & 0x5 is zero, so only the image reloads with the new callback, while name,
                // price and quantity keep their current values.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (product != null) {
                        productDescription = product.getDescription();
                        productHighlighted = product.isHighlighted();
                        productPrice = product.getPrice();
                        // A null product leaves the quantity at 0, so the picker shows 0.
                        productQuantity = product.getQuantity();
                        productName = product.getName();
                    }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.name, productName);
            ViewBindingAdapter.bindVisibility(this.mboundView2, productHighlighted, Boolean.TRUE);
            TextBindingAdapter.setText(this.price, productPrice);
            this.picker.setValue(productQuantity);
            TextBindingAdapter.setText(this.badge, productDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageView image = this.image;
            // The placeholder is fetched from the image view's own context on each reload, and the
            // callback is passed as the loader's last argument.
            ViewBindingAdapter.loadImage(image, productImageUrl, null, null, DrawableLoader.getDrawable(image.getContext(), Drawables.productPlaceholder), callback);
        }
    }
    // dirty flag bits: 0x1 product, 0x2 callback, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

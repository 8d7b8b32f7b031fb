/*
 * Binds one TakeAwayProduct to a product card: a MaterialCardView root holding an image, name,
 * description, price and a QuantityPickerView. setProduct sets bit 1 and invalidateAll sets bit 2.
 * Either bit makes executeBindings read the product's fields, turn its HTML description into a
 * Spanned and push all values into the views. A null product passes null to each text adapter and
 * the image loader, sets the picker to 0 and still leaves the image visible.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.QuantityPickerView;
import com.google.android.material.card.MaterialCardView;

import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct;
import adapters.TextBindingAdapter;

public class TakeAwayProductBinding2 extends TakeAwayProductBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the content container and the guideline are found by id. The card, texts, image and
        // picker fill slots 0 to 5.
        sViewsWithIds.put(IdResources.productContent, 6);
        sViewsWithIds.put(IdResources.productGuideline, 7);
    }

    /**
     * Bit 1 is a new product and bit 2 a full invalidation. The initial -1 sets both until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TakeAwayProductBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setProduct((TakeAwayProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable TakeAwayProduct Product) {
        this.mProduct = Product;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String productImage = null;
        String productPrice = null;
        int quantityValue = 0;
        TakeAwayProduct product = this.mProduct;
        Spanned productDescription = null;
        boolean imageView = false;
        String productImage1 = null;
        String descriptionAux = null;
        String name = null;

        if ((dirtyFlags & 3) != 0) {
            if (product != null) {
                // Html.fromHtml with flags 0 parses the description in legacy mode, turning its
                // markup into styled spans for the description view.
                productDescription = android.text.Html.fromHtml(product.getDescription(), 0);
                // Go by what these locals are assigned, not their names: productImage holds the
                // name, while name and descriptionAux both hold the image URL.
                descriptionAux = product.getImageUrl();
                productImage = product.getName();
                name = product.getImageUrl();
                productPrice = product.getPrice();
                quantityValue = product.getQuantity();
            }

            // The image is hidden only for an empty URL. For example, "" gives isEmpty true and so
            // imageView false. A null URL or a null product leaves imageView false before the
            // negation, so the image shows.
            if (descriptionAux != null) {
                imageView = descriptionAux.isEmpty();
            }
            imageView = !imageView;
            productImage1 = name;
        }
        if ((dirtyFlags & 3) != 0) {
            // All six view updates share one mask, so any product change rewrites every view.
            ViewBindingAdapter.setVisible(this.mImage, imageView, Boolean.TRUE);
            ViewBindingAdapter.loadImage(this.mImage, productImage1, null, null, null, null);
            TextBindingAdapter.setText(this.mDescription, productDescription);
            TextBindingAdapter.setText(this.mPrice, productPrice);
            // The picker is set from the product's quantity, or to 0 when no product is bound.
            this.mQuantityPicker.setValue(quantityValue);
            TextBindingAdapter.setText(this.mName, productImage);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TakeAwayProductBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view,
                                    @NonNull Object[] bindings) {
        // The card in slot 0 is the root. It is passed to the base class as mCard instead of being
        // kept in an mRoot field.
        super(bindingComponent, view, 0,
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[6],
                (Guideline) bindings[7],
                (TextView) bindings[2],
                (MaterialCardView) bindings[0],
                (TextView) bindings[3],
                (QuantityPickerView) bindings[5],
                (TextView) bindings[1]);
        // Each bound view has its lookup tag cleared. The content container and the guideline keep
        // theirs, because nothing binds to them.
        this.mImage.setTag(null);
        this.mDescription.setTag(null);
        this.mCard.setTag(null);
        this.mPrice.setTag(null);
        this.mQuantityPicker.setTag(null);
        this.mName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

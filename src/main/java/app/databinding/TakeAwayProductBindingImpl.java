/*
 * Binds one TakeAwayProduct to a list row: name, unit price, unit, total and a quantity picker.
 * setProduct, or setVariable with id 40, stores the product and sets bit 0x1, and executeBindings
 * then copies the product's strings into four text views, its quantity into the picker, and sets
 * the unit view's visibility from whether the unit string is empty. The constructor maps eleven
 * slots, 1 to 5 from tagged views and 6 to 10 from ids, and forces a first full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.QuantityPickerView;

import adapters.TextBindingAdapter;
import views.VisibilityBindingAdapter;
import app.di2.IdResources;
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct;

public class TakeAwayProductBindingImpl extends TakeAwayProductBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;

    static {
        // Id-mapped views fill slots 6 to 10; they are passed to the base class but never bound or
        // re-tagged here.
        sViewsWithIds.put(IdResources.productImage, 6);
        sViewsWithIds.put(IdResources.contentLayout, 7);
        sViewsWithIds.put(IdResources.separator, 8);
        sViewsWithIds.put(IdResources.imageContainer, 9);
        sViewsWithIds.put(IdResources.detailsLayout, 10);
    }

    public TakeAwayProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TakeAwayProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[8]
            , (QuantityPickerView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Only the root and the five views that receive values have their lookup tags cleared.
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.quantityPicker.setTag(null);
        this.totalText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 40 is the only one accepted; other ids return false without touching the
        // product.
        if (40 == variableId) {
            setProduct((TakeAwayProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(TakeAwayProduct Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productName = null;
        String productTotal = null;
        // Stays 0 when product is null, so the picker is set to 0 instead of keeping its old
        // value.
        int productQuantity = 0;
        String productUnit = null;
        String productPrice = null;
        TakeAwayProduct product = this.product;
        boolean productUnitIsEmpty = false;
        boolean productUnitNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (product != null) {
                    productName = product.getName();
                    productTotal = product.getTotal();
                    productQuantity = product.getQuantity();
                    productUnit = product.getUnit();
                    productPrice = product.getPrice();
                }

                // Example: unit "kg" gives isEmpty false, so productUnitNotEmpty is true; an empty
                // unit string gives productUnitNotEmpty false.
                if (productUnit != null) {
                    productUnitIsEmpty = productUnit.isEmpty();
                }
                // a missing unit still counts as visible, only an empty one hides the view
                productUnitNotEmpty = !productUnitIsEmpty;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.nameText, productName);
            TextBindingAdapter.setText(this.priceText, productPrice);
            // The quantity is written straight to the picker, not through an adapter, on every
            // product change or full rebind.
            this.quantityPicker.setValue(productQuantity);
            TextBindingAdapter.setText(this.totalText, productTotal);
            TextBindingAdapter.setText(this.unitText, productUnit);
            // The unit text is set before its visibility, so a hidden unit view still holds the
            // empty string.
            VisibilityBindingAdapter.setVisible(this.unitText, productUnitNotEmpty, Boolean.TRUE);
        }
    }
    // bit 0: product changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

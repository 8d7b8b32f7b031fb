/*
 * Shows a take-away product in the meal detail layout. setProduct, or setVariable with id 55,
 * stores the product, sets dirty bit 0x1 and requests a rebind. executeBindings then copies the
 * product's name, price, unit and total into four text views through TextBindingAdapter. The other
 * views, including the image and the quantity picker, are only mapped and exposed, not bound.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.guilhe.views.QuantityPickerView;
import adapters.TextBindingAdapter;
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct;

/**
 * Binding of the take-away meal detail: image, name, price, unit, quantity and total of the
 * product.
 */
public class ActivityTakeAwayMealDetailBinding extends TakeAwayProductBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ActivityTakeAwayMealDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityTakeAwayMealDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven slots are mapped. Arguments follow the superclass's parameter order, which puts
        // the image (slot 2) before its container (slot 1).
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[8]
                , (QuantityPickerView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.imageContainer.setTag(null);
        this.productImage.setTag(null);
        this.contentLayout.setTag(null);
        this.detailsLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.unitText.setTag(null);
        this.divider.setTag(null);
        this.quantityPicker.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and 0x1 the product bit; executeBindings tests both at
            // once with mask 0x3.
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
        if (55 == variableId) {
            setProduct((TakeAwayProduct) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProduct(TakeAwayProduct product) {
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying id 55 tells callbacks registered on this binding that the product changed,
        // matching the dirty bit set just above.
        notifyPropertyChanged(55);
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
        String name = null;
        String price = null;
        String unit = null;
        String total = null;
        // With a null product all four strings stay null, and those nulls are still written below,
        // so clearing the product passes null to each text view through the adapter.
        if ((dirtyFlags & 0x3L) != 0 && product != null) {
            name = product.getName();
            price = product.getPrice();
            unit = product.getUnit();
            total = product.getTotal();
        }
        // For example, after setProduct the flags are 0x1, 0x1 & 0x3 is nonzero, and all four
        // texts are refreshed together; a pass with flags 0 leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.nameText, name);
            TextBindingAdapter.setText(this.priceText, price);
            TextBindingAdapter.setText(this.unitText, unit);
            TextBindingAdapter.setText(this.totalText, total);
        }
    }

    private long mDirtyFlags = -1L;
}

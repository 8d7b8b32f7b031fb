/*
 * Binds a purchase product row that depends on two inputs: the PurchaseProduct and a separate
 * selected flag. setSelected sets 0x1, setProduct sets 0x2 and invalidateAll sets 0x4. On 0x2 or
 * 0x4, executeBindings fills the text, prices, quantity margin and checkbox from the product. On
 * 0x1 or 0x4, it toggles quantity, card and checkbox visibility from the flag, and it computes the
 * measure unit's visibility from both inputs. The checkbox is two-way: productListener, installed
 * on a full rebind, writes its checked state back into the product.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ViewAdapters;
import app.res.DimenResources;
import app.di2.IdResources;

import pt.bravitra.app.data.local.models.purchases.PurchaseProduct;

public class PurchaseProductBinding extends PurchaseProductBindingBase  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is found by id. The views in slots 1 to 7 are filled by mapBindings
        // from their binding tags, and slot 0 is the root.
        sViewsWithIds.put(IdResources.productDivider, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener productListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checkbox state back to product.setSelected
            boolean selected = selectBox.isChecked();
            PurchaseProduct product = PurchaseProductBinding.this.product;
            // Toggling the checkbox while no product is bound does nothing.
            if (product != null) {
                product.setSelected(selected);
            }
        }
    };
    public PurchaseProductBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PurchaseProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[7]
            );
        this.purchasePriceView.setTag(null);
        this.storePriceView.setTag(null);
        this.quantityView.setTag(null);
        this.nameView.setTag(null);
        this.cardLayout.setTag(null);
        this.measureView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate flag and status
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            // For id 64, a null value throws NullPointerException when the Boolean is unboxed for
            // setSelected. Id 55 takes a PurchaseProduct, and other ids return false.
            setSelected((Boolean) variable);
        }
        else if (55 == variableId) {
            setProduct((PurchaseProduct) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@androidx.annotation.Nullable PurchaseProduct Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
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
        // bit 0: selected, bit 1: product, bit 2: full rebind; bits 3 to 6 track the measure unit branches
        boolean selected = this.selected;
        PurchaseProduct product = this.product;
        boolean notSelected = false;
        boolean productPriceChanged = false;
        String productMeasureUnit = null;
        float quantityMarginTop = 0f;
        boolean hasMeasureUnit = false;
        String productName = null;
        boolean productSelected = false;
        String productStorePrice = null;
        String productPurchasePrice = null;
        String productPurchaseQuantity = null;

        // notSelected drives quantity, card and measure visibility. It is set here when the
        // selection changed or a full rebind is due.
        if ((dirtyFlags & 0x5L) != 0) {
            notSelected = !selected;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The product text fields are skipped when only the selection changed, because the
            // views they feed are written only under 0x6.
            if ((dirtyFlags & 0x6L) != 0 && product != null) {
                productName = product.getName();
                productSelected = product.isSelected();
                productPriceChanged = product.isPriceChanged();
                productStorePrice = product.getFormattedStorePrice();
                productPurchasePrice = product.getFormattedPurchasePrice();
                productPurchaseQuantity = product.getPurchaseQuantity();
            }
            // The measure unit is read on any of the three bits, because showMeasureUnit needs it
            // even when only the selection changed.
            if (product != null) {
                productMeasureUnit = product.getMeasureUnitCode();
            }
            // A null unit code counts as not empty, so the row is treated as having a unit. The
            // with-unit margin is then used and measureView gets null text.
            boolean measureUnitEmpty = productMeasureUnit != null ? productMeasureUnit.isEmpty() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (measureUnitEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // Example: a unit of "kg" gives the with-unit margin, and an empty string gives
                // the without-unit margin.
                quantityMarginTop = measureUnitEmpty
                        ? this.quantityView.getResources().getDimension(DimenResources.quantity_margin_without_unit)
                        : this.quantityView.getResources().getDimension(DimenResources.quantity_margin_with_unit);
            }
            hasMeasureUnit = !measureUnitEmpty;
            // Bit 0x10 records that a unit exists. That makes the check below refresh notSelected
            // even when bit 0x1 was not dirty.
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasMeasureUnit) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            notSelected = !selected;
        }
        // The measure view shows only when a unit exists and the row is not selected. Unit "kg"
        // with selected false shows it; selected true or an empty unit hides it.
        boolean showMeasureUnit = (dirtyFlags & 0x7L) != 0 && hasMeasureUnit ? notSelected : false;

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.purchasePriceView, productPurchasePrice);
            TextViewBindingAdapter.setText(this.storePriceView, productStorePrice);
            // The store price view is visible only when the product reports a changed price.
            ViewAdapters.setVisible(this.storePriceView, productPriceChanged, Boolean.TRUE);
            TextViewBindingAdapter.setText(this.quantityView, productPurchaseQuantity);
            ViewAdapters.setMargins(this.quantityView, 0f, quantityMarginTop, 0f, 0f);
            TextViewBindingAdapter.setText(this.nameView, productName);
            TextViewBindingAdapter.setText(this.measureView, productMeasureUnit);
            CompoundButtonBindingAdapter.setChecked(this.selectBox, productSelected);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The strike-through never changes, so it is applied only on a full rebind, together
            // with the checkbox listener.
            ViewAdapters.setStrikeThrough(this.storePriceView, true);
            CompoundButtonBindingAdapter.setListeners(this.selectBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, productListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility follows the separate selected flag. When it is true, quantity and card
            // hide and the checkbox shows, and the reverse when it is false. The checkbox's
            // checked state comes from the product instead.
            ViewAdapters.setVisible(this.quantityView, notSelected, Boolean.TRUE);
            ViewAdapters.setVisible(this.cardLayout, notSelected, null);
            ViewAdapters.setVisible(this.selectBox, selected, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewAdapters.setVisible(this.measureView, showMeasureUnit, Boolean.TRUE);
        }
    }
}

/*
 * Binds a shopping-list row to a product and to animation inputs. The product's name, description,
 * details and quantity fill three text views and a quantity picker, while a quantity value, item
 * id and interpolator drive ViewBindingAdapter.animateValue on a guideline. Each setter stores its
 * value, sets its dirty bit, notifies its property id and schedules a rebind. executeBindings
 * snapshots the bits and updates the product views under mask 0x21 and the guideline under mask
 * 0x3c. The quantity step is stored by its setter, but that setter sets no dirty bit and
 * executeBindings does not read the step.
 */
package app.databinding;

import android.animation.TimeInterpolator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;

import com.github.guilhe.views.QuantityPickerView;

import lib.mozidev.me.extextview.ExTextView;

import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct;
import pt.bravitra.app.presentation.designsystem.components.infoBadge.InfoBadgeView;

public class ShoppingListItemBinding2 extends ViewRowForShoppingListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 16 hold the row's other views by id; slots 1 to 5 are views bound in
        // executeBindings, and slot 0 is the root.
        sViewsWithIds.put(IdResources.productImage, 6);
        sViewsWithIds.put(IdResources.productContent, 7);
        sViewsWithIds.put(IdResources.productOverlay, 8);
        sViewsWithIds.put(IdResources.productImageFrame, 9);
        sViewsWithIds.put(IdResources.productCheckBox, 10);
        sViewsWithIds.put(IdResources.productDetails, 11);
        sViewsWithIds.put(IdResources.productRow, 12);
        sViewsWithIds.put(IdResources.productButton, 13);
        sViewsWithIds.put(IdResources.productBadge, 14);
        sViewsWithIds.put(IdResources.productLabel, 15);
        sViewsWithIds.put(IdResources.productActionButton, 16);
        
    }
    // views
    private final ConstraintLayout mRootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // product
            ShoppingListProduct product = mProduct;
            // quantity
            Float quantityValue = mQuantity;
            // itemId
            Long itemId = mItemId;
            // interpolator
            TimeInterpolator interpolator = mInterpolator;
            // product.getDetails()
            String productDetails = null;
            // product.getName()
            String productName = null;
            // product.getDescription()
            String productDescription = null;
            // product.getQuantity()
            int productQuantity = 0;
            // product.getDetails().isEmpty(), false when there are no details
            boolean productDetailsIsEmpty = false;
            // !product.getDetails().isEmpty()
            boolean showProductDetails = false;

        // 0x21 is the product bit 0x1 or invalidate-all 0x20.
        if ((dirtyFlags & 0x21L) != 0) {
                // A null product leaves the defaults: quantity 0 and null texts, and
                // showProductDetails stays true because a null details string is not counted as
                // empty.
                if(product != null) {
                    productQuantity = product.getQuantity();
                    productDetails = product.getDetails();
                    productName = product.getName();
                    productDescription = product.getDescription();
                }
                // For example, details "" gives showProductDetails false, while any non-empty
                // string gives true.
                if (productDetails != null) {
                    productDetailsIsEmpty = productDetails.isEmpty();
                }
            showProductDetails = !productDetailsIsEmpty;
        }
        // 0x3c is quantity 0x4, item id 0x8, interpolator 0x10 or invalidate-all 0x20; bit 0x2 is
        // set by no setter. A change to any one of the three inputs re-runs the call with all
        // three current values, any of which may be null.
        if ((dirtyFlags & 0x3cL) != 0) {
            ViewBindingAdapter.animateValue(this.guideline, quantityValue, interpolator, itemId);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextBindingAdapter.setText(this.descriptionText, productDescription);
            // setValue takes the int quantity read from the product, or 0 when there is no
            // product.
            this.quantityPicker.setValue(productQuantity);
            TextBindingAdapter.setText(this.nameText, productName);
            TextBindingAdapter.setText(this.detailsText, productDetails);
            ViewBindingAdapter.setVisible(this.detailsText, showProductDetails, Boolean.TRUE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 2 (0x4L): quantity
        flag 3 (0x8L): itemId
        flag 4 (0x10L): interpolator
        flag 5 (0x20L): invalidate all
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

        @Override
        public void setItemId(@Nullable Long itemId) {
            this.mItemId = itemId;
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(17);
                super.requestRebind();
        }
        @Override
        public void setInterpolator(@Nullable TimeInterpolator interpolator) {
            this.mInterpolator = interpolator;
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(35);
                super.requestRebind();
        }
        @Override
        public void setProduct(@Nullable ShoppingListProduct product) {
            this.mProduct = product;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(40);
                super.requestRebind();
        }
        @Override
        public void setQuantity(@Nullable Float quantity) {
            this.mQuantity = quantity;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(52);
                super.requestRebind();
        }
        /**
         * Only stores the step: no dirty bit is set, no property is notified and executeBindings
         * does not read it, so a new step causes no rebind.
         */
        @Override
        public void setQuantityStep(@Nullable Integer quantityStep) {
            this.mQuantityStep = quantityStep;
        }
    @Override
    public boolean setVariable(int viewId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter reports via notifyPropertyChanged, except 47, which
        // setQuantityStep never reports; a value of the wrong type throws ClassCastException.
        if (40 == viewId) {
            setProduct((ShoppingListProduct) variable);
        }
        else if (47 == viewId) {
            setQuantityStep((Integer) variable);
        }
        else if (52 == viewId) {
            setQuantity((Float) variable);
        }
        else if (17 == viewId) {
            setItemId((Long) variable);
        }
        else if (35 == viewId) {
            setInterpolator((TimeInterpolator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ShoppingListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, 0 to 16, one per mapped view including the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ShoppingListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, so onFieldChange always returns false and only
        // the setters mark this binding dirty.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageButton) bindings[13]
            , (InfoBadgeView) bindings[14]
            , (ImageButton) bindings[16]
            , (FrameLayout) bindings[9]
            , (ConstraintLayout) bindings[12]
            , (Guideline) bindings[1]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (CheckBox) bindings[10]
            , (ExTextView) bindings[5]
            , (TextView) bindings[15]
            , (View) bindings[8]
            , (QuantityPickerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // The guideline, the three text views, the picker and the root have their tags cleared
        // once mapping is done.
        this.guideline.setTag(null);
        this.descriptionText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.quantityPicker.setTag(null);
        this.nameText.setTag(null);
        this.detailsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

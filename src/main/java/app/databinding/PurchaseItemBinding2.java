/*
 * Binds one purchase row. Five text views receive the purchase's day, description, status,
 * location and total through TextBindingAdapter, and a divider is only looked up by id.
 * setPurchase sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the
 * flags, and when 0x1 or the rebind-all bit 0x2 is set it reads every field and writes all five
 * views together. Nothing is observed, so changes inside the same Purchase object show only after
 * setPurchase or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.bravitra.app.data.local.models.purchases.Purchase;
import adapters.TextBindingAdapter;
import app.di2.IdResources;

public class PurchaseItemBinding2 extends PurchaseItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no bound value, so it goes in slot 6, after the bound views in
        // slots 0 to 5.
        sViewsWithIds.put(IdResources.purchaseDivider, 6);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final TextView mboundView5;

    public PurchaseItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root layout, 1 to 5 the bound text views, and 6 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PurchaseItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.date.setTag(null);
        this.amount.setTag(null);
        this.status.setTag(null);
        this.reference.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The parent type has no field for slot 5, so it is kept here; it shows the total.
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only rebind-all (0x2) is set, so the first pass writes all views, with null text
                // if no purchase was set.
                mDirtyFlags = 2L;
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
        // 58 is the purchase variable id. Other ids return false and change nothing.
        if (58 == variableId) {
            setPurchase((Purchase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchase(Purchase purchase) {
        this.mPurchase = purchase;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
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
        java.lang.String purchaseDescription = null;
        java.lang.String purchaseStatus = null;
        java.lang.String purchaseLocation = null;
        java.lang.String purchaseTotal = null;
        java.lang.String purchaseDayText = null;
        Purchase purchase = this.mPurchase;

        // With a null purchase, all five strings stay null and each view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                String purchaseDay = null;
                if (purchase != null) {
                    purchaseDescription = purchase.getDescription();
                    purchaseStatus = purchase.getStatus();
                    purchaseLocation = purchase.getLocation();
                    purchaseDay = purchase.getDay();
                    purchaseTotal = purchase.getTotal();
                }
                // The day string is used as the date text without change.
                purchaseDayText = purchaseDay;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.date, purchaseDayText);
            TextBindingAdapter.setText(this.amount, purchaseDescription);
            TextBindingAdapter.setText(this.status, purchaseStatus);
            TextBindingAdapter.setText(this.reference, purchaseLocation);
            TextBindingAdapter.setText(this.mboundView5, purchaseTotal);
        }
    }
    // dirty flag bits: 0x1 purchase, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a take-away checkout summary from one TakeAwayCheckout. It shows the store name and
 * address, pick-up hour, payment method, customer name and product count, plus two formatted
 * strings for the amount and the subtitle. setCheckout sets 0x1 and invalidateAll sets 0x2. Either
 * bit recomputes every value and rewrites all eight text views together. Seven of those text views
 * are held as fields here, because the base class receives only the id-found views plus the
 * address view from slot 8.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.di2.IdResources;
import app.di2.StringRes;

import pt.bravitra.app.presentation.takeaway.models.TakeAwayCheckout;

public class TakeAwayCheckoutBinding extends TakeAwayCheckoutBindingBase  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eleven ids fill slots 9 to 19 of the twenty-element array. Slots 1 to 8 come from
        // binding tags, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(IdResources.checkoutSummaryTitle, 9);
        sViewsWithIds.put(IdResources.checkoutStoreSection, 10);
        sViewsWithIds.put(IdResources.checkoutStoreIcon, 11);
        sViewsWithIds.put(IdResources.checkoutTimeSection, 12);
        sViewsWithIds.put(IdResources.checkoutTotalLabel, 13);
        sViewsWithIds.put(IdResources.checkoutPaymentSection, 14);
        sViewsWithIds.put(IdResources.checkoutTaxLabel, 15);
        sViewsWithIds.put(IdResources.checkoutNoteLabel, 16);
        sViewsWithIds.put(IdResources.checkoutItemsLabel, 17);
        sViewsWithIds.put(IdResources.checkoutInfoText, 18);
        sViewsWithIds.put(IdResources.checkoutInfoIcon, 19);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    private final android.widget.TextView subtitleView;
    @androidx.annotation.NonNull
    private final android.widget.TextView totalView;
    @androidx.annotation.NonNull
    private final android.widget.TextView timeView;
    @androidx.annotation.NonNull
    private final android.widget.TextView amountView;
    @androidx.annotation.NonNull
    private final android.widget.TextView taxView;
    @androidx.annotation.NonNull
    private final android.widget.TextView noteView;

    public TakeAwayCheckoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TakeAwayCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Slots 1 to 7 are views the base class does not hold, so they are cast and have their
        // tags cleared here. Their slot numbers must match what mapBindings assigned.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.totalView = (android.widget.TextView) bindings[3];
        this.totalView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        this.amountView = (android.widget.TextView) bindings[5];
        this.amountView.setTag(null);
        this.taxView = (android.widget.TextView) bindings[6];
        this.taxView.setTag(null);
        this.noteView = (android.widget.TextView) bindings[7];
        this.noteView.setTag(null);
        this.storeAddressView.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 69 is accepted, and any other id returns false.
        if (69 == variableId) {
            setCheckout((TakeAwayCheckout) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckout(@androidx.annotation.Nullable TakeAwayCheckout Checkout) {
        this.checkout = Checkout;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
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
        // bit 0: checkout, bit 1: full rebind
        TakeAwayCheckout checkout = this.checkout;
        String bindingTitleSubtitleView = null;
        String checkoutCreatedTime = null;
        String checkoutTotalTax = null;
        String bindingTitleAmountView = null;
        String checkoutNote = null;
        String checkoutStoreName = null;
        String checkoutStoreAddress = null;
        String checkoutTotalItems = null;

        // Both masks are 0x3, so a checkout change and a full rebind do the same work: every
        // getter runs and every view is written.
        if ((dirtyFlags & 0x3L) != 0) {
            String checkoutTotalRegularPrice = null;
            String checkoutTotalPrice = null;
            String checkoutStoreCity = null;
            // With a null checkout all these strings stay null, but the two format calls below
            // still run with null arguments.
            if (checkout != null) {
                checkoutCreatedTime = checkout.getPickUpHourLabel();
                checkoutStoreName = checkout.getStoreName();
                checkoutTotalRegularPrice = checkout.getTotalPrice();
                // The bound values follow the getters. taxView shows the payment method, noteView
                // the customer name, timeView the pick-up hour label and titleView the store name.
                checkoutTotalTax = checkout.getPaymentMethod();
                checkoutTotalPrice = checkout.getTotalPrice();
                checkoutNote = checkout.getCustomerName();
                checkoutStoreCity = checkout.getPickUpDateLabel();
                checkoutStoreAddress = checkout.getStoreAddress();
                // Example: a product count of 3 becomes "3" for totalView. With no checkout, this
                // line is skipped and totalView gets null.
                checkoutTotalItems = String.valueOf(checkout.getProductCount());
            }
            // The total price is read twice: once for the amount string, and once as the
            // subtitle's second argument after the pick-up date label.
            bindingTitleAmountView = String.format(this.amountView.getResources().getString(StringRes.checkout_total_price_format), checkoutTotalPrice);
            bindingTitleSubtitleView = String.format(this.subtitleView.getResources().getString(StringRes.checkout_subtitle_format), checkoutStoreCity, checkoutTotalRegularPrice);
        }
        // This block writes every text view, including the address view held by the base class.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, bindingTitleAmountView);
            TextViewBindingAdapter.setText(this.storeAddressView, checkoutStoreAddress);
            TextViewBindingAdapter.setText(this.noteView, checkoutNote);
            TextViewBindingAdapter.setText(this.subtitleView, bindingTitleSubtitleView);
            TextViewBindingAdapter.setText(this.taxView, checkoutTotalTax);
            TextViewBindingAdapter.setText(this.timeView, checkoutCreatedTime);
            TextViewBindingAdapter.setText(this.titleView, checkoutStoreName);
            TextViewBindingAdapter.setText(this.totalView, checkoutTotalItems);
        }
    }
}

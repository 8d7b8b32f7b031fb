/*
 * Abstract binding for the take-away order footer, holding final references to its store, time and
 * payment sections, the summary, item, tax, total and note labels, and the info and store icons.
 * Its one variable, a TakeAwayCheckout, is supplied through the abstract setCheckout, which a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import pt.bravitra.app.presentation.takeaway.models.TakeAwayCheckout;

/**
 * Base binding of the take-away order footer: the store, time and payment sections with
 * their labels and icons, bound to a TakeAwayCheckout.
 */
public abstract class TakeAwayCheckoutBindingBase extends ViewDataBinding {
    public final TextView checkoutTotalLabel;
    public final TextView checkoutInfoText;
    public final ImageView checkoutInfoIcon;
    public final TextView checkoutNoteLabel;
    public final TextView checkoutItemsLabel;
    public final ImageView checkoutStoreIcon;
    public final TextView checkoutTaxLabel;
    public final TextView checkoutSummaryTitle;
    public final ConstraintLayout checkoutTimeSection;
    public final TextView storeAddressView;
    public final ConstraintLayout checkoutStoreSection;
    public final ConstraintLayout checkoutPaymentSection;

    /**
     * Has no initializer, so it is null until a checkout is assigned.
     */
    protected TakeAwayCheckout checkout;

    /**
     * Twelve view arguments arrive in a fixed order, mixing TextView, ImageView and
     * ConstraintLayout types, and each goes into its same-named final field; swapping two of the
     * same type still compiles but stores the wrong view.
     */
    protected TakeAwayCheckoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView checkoutTotalLabel
            , TextView checkoutInfoText
            , ImageView checkoutInfoIcon
            , TextView checkoutNoteLabel
            , TextView checkoutItemsLabel
            , ImageView checkoutStoreIcon
            , TextView checkoutTaxLabel
            , TextView checkoutSummaryTitle
            , ConstraintLayout checkoutTimeSection
            , TextView storeAddressView
            , ConstraintLayout checkoutStoreSection
            , ConstraintLayout checkoutPaymentSection) {
        // The superclass must be built before any final field is set, since Java requires super as
        // the first statement.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkoutTotalLabel = checkoutTotalLabel;
        this.checkoutInfoText = checkoutInfoText;
        this.checkoutInfoIcon = checkoutInfoIcon;
        this.checkoutNoteLabel = checkoutNoteLabel;
        this.checkoutItemsLabel = checkoutItemsLabel;
        this.checkoutStoreIcon = checkoutStoreIcon;
        this.checkoutTaxLabel = checkoutTaxLabel;
        this.checkoutSummaryTitle = checkoutSummaryTitle;
        this.checkoutTimeSection = checkoutTimeSection;
        this.storeAddressView = storeAddressView;
        this.checkoutStoreSection = checkoutStoreSection;
        this.checkoutPaymentSection = checkoutPaymentSection;
    }

    public abstract void setCheckout(TakeAwayCheckout checkout);
}

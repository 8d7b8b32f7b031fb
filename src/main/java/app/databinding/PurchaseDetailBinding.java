/*
 * Abstract base for a purchase detail layout binding. It holds a content layout, an item list and
 * eleven text views as public final fields, plus a protected view model slot for subclasses.
 * Subclasses build it by passing the mapped views to the constructor, which only stores them after
 * the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.bravitra.app.presentation.purchases.detail.PurchaseDetailViewModel;

public abstract class PurchaseDetailBinding extends ViewDataBinding {

    /**
     * Left null here; only subclasses assign it.
     */
    protected PurchaseDetailViewModel viewModel;
    public final ConstraintLayout contentLayout;
    public final RecyclerView itemsList;
    public final TextView footerText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView priceText;
    public final TextView totalText;
    public final TextView discountText;
    public final TextView taxText;
    public final TextView paymentText;
    public final TextView referenceText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameters follow a different order from the field declarations (date, discount, footer,
     * payment, ...), so callers must match the parameter list, not the field list.
     */
    protected PurchaseDetailBinding(final Object bindingComponent, final View root,
                                    final int localFieldCount,
                                    final TextView dateText, final TextView discountText,
                                    final TextView footerText, final TextView paymentText, final TextView priceText,
                                    final TextView referenceText, final TextView statusText, final TextView subtitleText,
                                    final TextView taxText, final TextView titleText,
                                    final ConstraintLayout contentLayout, final RecyclerView itemsList, final TextView totalText) {
        // localFieldCount sizes the table of observable fields a subclass may register.
        super(bindingComponent, root, localFieldCount
        );
        this.contentLayout = contentLayout;
        this.itemsList = itemsList;
        this.footerText = footerText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.paymentText = paymentText;
        this.referenceText = referenceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}

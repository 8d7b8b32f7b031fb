/*
 * Abstract base for the take-away checkout sheet: toolbar, container, label texts, total, the
 * checkout button and the RecyclerView of order items, plus a CheckoutViewModel. Subclasses pass
 * the views to the protected constructor and implement setViewModel to store the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import checkout.CheckoutViewModel;

/**
 * Base binding of the take-away checkout sheet: toolbar, summary texts, the order items
 * and the checkout button, bound to a CheckoutViewModel.
 */
public abstract class CheckoutBindingBase extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ConstraintLayout checkoutContainer;
    public final TextView checkoutLabel;
    public final TextView totalText;
    public final TextView itemsLabelText;
    public final MaterialButton checkoutButton;
    /**
     * Only the list view is held here; the items it shows are not part of this base.
     */
    public final RecyclerView recyclerView;

    /**
     * Null until a subclass's setViewModel stores a model.
     */
    protected CheckoutViewModel viewModel;

    protected CheckoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , ConstraintLayout checkoutContainer
            , TextView checkoutLabel
            , TextView totalText
            , TextView itemsLabelText
            , MaterialButton checkoutButton
            , RecyclerView recyclerView) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.checkoutContainer = checkoutContainer;
        this.checkoutLabel = checkoutLabel;
        this.totalText = totalText;
        this.itemsLabelText = itemsLabelText;
        this.checkoutButton = checkoutButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(CheckoutViewModel viewModel);
}

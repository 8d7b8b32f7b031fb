/*
 * Holds the views of a single purchase row: a divider and texts for date, amount, status and
 * reference. The setter for the Purchase shown is left to subclasses, and the static inflate
 * methods build instances from the purchase item layout through the data binding library, casting
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.bravitra.app.data.local.models.purchases.Purchase;
import app.di2.LayoutResources;

public abstract class PurchaseItemBinding extends ViewDataBinding {
    /**
     * Purchase shown in the row, kept for subclasses; null until one is stored.
     */
    protected Purchase mPurchase;
    // views

    @NonNull
    public final View divider;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView reference;

    protected PurchaseItemBinding(Object bindingComponent, View root, int localFieldCount
        , View divider
        , TextView date
        , TextView amount
        , TextView status
        , TextView reference
        ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.date = date;
        this.amount = amount;
        this.status = status;
        this.reference = reference;
    }
    public abstract void setPurchase(@Nullable Purchase purchase);

    @NonNull
    public static PurchaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PurchaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A null bindingComponent is passed through unchanged, and the cast holds only if the
        // purchase item layout produces a binding of this class.
        return (PurchaseItemBinding) inflateInternal(inflater, LayoutResources.purchaseItem, root, attachToRoot, bindingComponent);
    }
}

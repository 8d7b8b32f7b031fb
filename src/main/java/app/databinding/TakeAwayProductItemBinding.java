/*
 * Holds the views of one take-away product row: name and price texts, an image in a card, a
 * quantity picker, a badge and a guideline within the container. Subclasses implement the setters
 * for the ProductState callback and the TakeAwayProduct shown. The static inflate methods build
 * instances from the take-away product item layout through the data binding library and cast the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.QuantityPickerView;
import com.google.android.material.card.MaterialCardView;

import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct;
import app.di2.LayoutResources;
import listeners.ProductState;

public abstract class TakeAwayProductItemBinding extends ViewDataBinding {
    /**
     * Callback for the row, kept for subclasses; null until set.
     */
    protected ProductState mCallback;
    /**
     * Product shown in the row, kept for subclasses that implement setProduct.
     */
    protected TakeAwayProduct mProduct;
    // views

    @NonNull
    public final TextView name;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView image;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView price;
    @NonNull
    public final QuantityPickerView picker;
    @NonNull
    public final TextView badge;

    protected TakeAwayProductItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView name
        , ConstraintLayout container
        , Guideline guideline
        , ImageView image
        , MaterialCardView card
        , TextView price
        , QuantityPickerView picker
        , TextView badge
        ) {
        super(bindingComponent, root, localFieldCount);
        this.name = name;
        this.container = container;
        this.guideline = guideline;
        this.image = image;
        this.card = card;
        this.price = price;
        this.picker = picker;
        this.badge = badge;
    }
    public abstract void setCallback(@Nullable ProductState callback);
    public abstract void setProduct(@Nullable TakeAwayProduct product);

    @NonNull
    public static TakeAwayProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        // So this overload inflates with a null binding component, whatever the default is.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static TakeAwayProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Whatever component this overload receives, null included, is passed on to the inflation.
        return (TakeAwayProductItemBinding) inflateInternal(inflater, LayoutResources.takeAwayProductItem, root, attachToRoot, bindingComponent);
    }
}

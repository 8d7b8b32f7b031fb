/*
 * Exposes a quantity picker inside a card within a frame container, plus a count label, and
 * declares setters for the label text, the quantity and whether the item is selected. The
 * constructor only stores the views after ViewDataBinding setup; the protected fields are there
 * for subclasses that implement the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.QuantityPickerView;
import com.google.android.material.card.MaterialCardView;

public abstract class QuantityPickerBinding extends ViewDataBinding {
    /**
     * An Integer, so a quantity can be absent as null, unlike mSelected, which starts as false.
     */
    protected Integer mQuantity;
    protected String mLabel;
    protected boolean mSelected;
    // views

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final QuantityPickerView picker;
    @NonNull
    public final TextView countLabel;

    protected QuantityPickerBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
        , MaterialCardView card
        , QuantityPickerView picker
        , TextView countLabel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.card = card;
        this.picker = picker;
        this.countLabel = countLabel;
    }
    public abstract void setLabel(@Nullable String label);
    public abstract void setQuantity(@Nullable Integer quantity);
    public abstract void setSelected(boolean selected);
}

/*
 * Abstract binding for one take-away menu row, holding the card, its content layout and guideline,
 * and the image, name, description, price and quantity picker views. The row's TakeAwayProduct is
 * kept in mProduct and supplied through the abstract setProduct, which a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.github.guilhe.views.QuantityPickerView;
import com.google.android.material.card.MaterialCardView;
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct;

/**
 * Base binding of a take-away menu row: image, name, description, price and quantity
 * picker in a card, bound to its TakeAwayProduct.
 */
public abstract class TakeAwayProductBindingBase extends ViewDataBinding {
    public final ImageView mImage;
    public final ConstraintLayout productContent;
    public final Guideline productGuideline;
    public final TextView mDescription;
    public final MaterialCardView mCard;
    public final TextView mPrice;
    /**
     * Exposed as a public final field, like every view here, so code holding the binding reaches
     * the picker directly.
     */
    public final QuantityPickerView mQuantityPicker;
    public final TextView mName;

    /**
     * Named differently from the setter's parameter, product; null until a product is set.
     */
    protected TakeAwayProduct mProduct;

    /**
     * Views arrive in the order listed and each is stored once in its final field.
     */
    protected TakeAwayProductBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView mImage
            , ConstraintLayout productContent
            , Guideline productGuideline
            , TextView mDescription
            , MaterialCardView mCard
            , TextView mPrice
            , QuantityPickerView mQuantityPicker
            , TextView mName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mImage = mImage;
        this.productContent = productContent;
        this.productGuideline = productGuideline;
        this.mDescription = mDescription;
        this.mCard = mCard;
        this.mPrice = mPrice;
        this.mQuantityPicker = mQuantityPicker;
        this.mName = mName;
    }

    public abstract void setProduct(TakeAwayProduct product);
}

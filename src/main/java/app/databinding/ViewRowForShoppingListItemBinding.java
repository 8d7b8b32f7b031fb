/*
 * Base class for shopping list product row bindings, which holds the row's views as public final
 * fields. It also keeps the last bound values in protected fields: item id, animation
 * interpolator, product, quantity and quantity step. Subclasses find the views, pass them to the
 * constructor and implement the five abstract setters, which decide how each value reaches the
 * views. Only the fields and abstract setters are defined here; no binding logic is present.
 */
package app.databinding;

import android.animation.TimeInterpolator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.github.guilhe.views.QuantityPickerView;
import lib.mozidev.me.extextview.ExTextView;
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct;
import pt.bravitra.app.presentation.designsystem.components.infoBadge.InfoBadgeView;

/**
 * Base binding of a shopping list product row: image, badge, name, description, details, label,
 * quantity picker, check box, buttons and overlay, bound to the product, its quantity and step,
 * its item id and the interpolator of its quantity animation.
 */
public abstract class ViewRowForShoppingListItemBinding extends ViewDataBinding {
    /**
     * Views are assigned once in the constructor and are public so that callers can reach them
     * without findViewById.
     */
    public final ImageView productImage;
    public final ImageButton productButton;
    public final InfoBadgeView productBadge;
    public final ImageButton productActionButton;
    public final FrameLayout productImageFrame;
    public final ConstraintLayout productRow;
    public final Guideline guideline;
    public final ConstraintLayout productDetails;
    public final ConstraintLayout productContent;
    public final CheckBox productCheckBox;
    public final ExTextView descriptionText;
    public final TextView productLabel;
    public final View productOverlay;
    public final QuantityPickerView quantityPicker;
    public final TextView nameText;
    public final TextView detailsText;

    /**
     * These hold the values given to the setters. Subclasses write them, and all are boxed types,
     * so each may be null until set.
     */
    protected Long mItemId;
    protected TimeInterpolator mInterpolator;
    protected ShoppingListProduct mProduct;
    protected Float mQuantity;
    protected Integer mQuantityStep;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed local fields. The
     * views must arrive in this parameter order, which the subclass matches to its mapped view
     * array.
     */
    protected ViewRowForShoppingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView productImage
            , ImageButton productButton
            , InfoBadgeView productBadge
            , ImageButton productActionButton
            , FrameLayout productImageFrame
            , ConstraintLayout productRow
            , Guideline guideline
            , ConstraintLayout productDetails
            , ConstraintLayout productContent
            , CheckBox productCheckBox
            , ExTextView descriptionText
            , TextView productLabel
            , View productOverlay
            , QuantityPickerView quantityPicker
            , TextView nameText
            , TextView detailsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.productButton = productButton;
        this.productBadge = productBadge;
        this.productActionButton = productActionButton;
        this.productImageFrame = productImageFrame;
        this.productRow = productRow;
        this.guideline = guideline;
        this.productDetails = productDetails;
        this.productContent = productContent;
        this.productCheckBox = productCheckBox;
        this.descriptionText = descriptionText;
        this.productLabel = productLabel;
        this.productOverlay = productOverlay;
        this.quantityPicker = quantityPicker;
        this.nameText = nameText;
        this.detailsText = detailsText;
    }

    /**
     * Each setter is abstract; whether it marks dirty bits or requests a rebind depends on the
     * subclass.
     */
    public abstract void setItemId(Long itemId);

    public abstract void setInterpolator(TimeInterpolator interpolator);

    public abstract void setProduct(ShoppingListProduct product);

    public abstract void setQuantity(Float quantity);

    public abstract void setQuantityStep(Integer quantityStep);
}

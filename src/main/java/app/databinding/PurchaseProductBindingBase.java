/*
 * Exposes the row's eight views and holds two variables, the PurchaseProduct and a selected flag,
 * each taken through an abstract setter that a concrete binding implements. The static inflate
 * builds that binding from the purchase product row layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import app.di2.LayoutResources;
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct;

/**
 * Base binding of a purchased product row: name, quantity, measure unit, both prices,
 * selection box and divider, bound to its PurchaseProduct and selected state.
 */
public abstract class PurchaseProductBindingBase extends ViewDataBinding {
    public final View productDivider;
    public final TextView purchasePriceView;
    public final TextView storePriceView;
    public final TextView quantityView;
    public final TextView nameView;
    public final ConstraintLayout cardLayout;
    public final TextView measureView;
    public final MaterialCheckBox selectBox;

    protected PurchaseProduct product;
    /**
     * A primitive boolean, so it defaults to false and setSelected cannot be passed null.
     */
    protected boolean selected;

    /**
     * The views are only stored, in parameter order, so a concrete binding must pass them in that
     * same order.
     */
    protected PurchaseProductBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , View productDivider
            , TextView purchasePriceView
            , TextView storePriceView
            , TextView quantityView
            , TextView nameView
            , ConstraintLayout cardLayout
            , TextView measureView
            , MaterialCheckBox selectBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productDivider = productDivider;
        this.purchasePriceView = purchasePriceView;
        this.storePriceView = storePriceView;
        this.quantityView = quantityView;
        this.nameView = nameView;
        this.cardLayout = cardLayout;
        this.measureView = measureView;
        this.selectBox = selectBox;
    }

    public abstract void setProduct(PurchaseProduct product);

    public abstract void setSelected(boolean selected);

    /**
     * Inflates the purchase product row with the default binding component and returns it as this
     * base type; root and attachToRoot act as in LayoutInflater.inflate.
     */
    public static PurchaseProductBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.VIEW_ROW_FOR_PURCHASE_PRODUCT, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Abstract base for a catalogue product card, holding its card view, image, info badge, two price
 * texts and quantity picker. The five protected fields are the layout's variables, and subclasses
 * implement the five setters that fill them, one setter per field. Views come in through the
 * protected constructor and are kept in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.github.guilhe.views.QuantityPickerView;
import com.google.android.material.card.MaterialCardView;
import pt.bravitra.app.data.local.models.products.CatalogProduct;
import pt.bravitra.app.presentation.designsystem.components.infoBadge.InfoBadgeView;

/**
 * Base binding of a catalogue product card: image, badge, prices and quantity picker, bound to
 * the product, its name, price and unit, and whether it is checked.
 */
public abstract class CatalogProductBinding extends ViewDataBinding {
    public final MaterialCardView productMaterialCardView;
    public final ImageView productImage;
    public final InfoBadgeView badgeView;
    public final TextView lxPxSpecialTextView;
    public final TextView secondaryPriceTextView;
    public final QuantityPickerView productQuantityPickerView;

    /**
     * The whole product model; name, price and unit are passed in as separate strings by their own
     * setters.
     */
    protected CatalogProduct product;
    protected String name;
    protected String price;
    protected String unit;
    /**
     * A primitive, so it reads false until setChecked is called, while the string fields stay null
     * until they are set.
     */
    protected boolean checked;

    protected CatalogProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView productMaterialCardView
            , ImageView productImage
            , InfoBadgeView badgeView
            , TextView lxPxSpecialTextView
            , TextView secondaryPriceTextView
            , QuantityPickerView productQuantityPickerView) {
        // _localFieldCount sizes the observable fields a subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.productMaterialCardView = productMaterialCardView;
        this.productImage = productImage;
        this.badgeView = badgeView;
        this.lxPxSpecialTextView = lxPxSpecialTextView;
        this.secondaryPriceTextView = secondaryPriceTextView;
        this.productQuantityPickerView = productQuantityPickerView;
    }

    public abstract void setProduct(CatalogProduct product);

    public abstract void setName(String name);

    public abstract void setPrice(String price);

    public abstract void setUnit(String unit);

    public abstract void setChecked(boolean checked);
}

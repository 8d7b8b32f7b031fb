/*
 * Exposes the row's five views and holds three variables, the product and its title and subtitle
 * strings, each with a getter and an abstract setter. The static inflate builds the concrete
 * binding from the sort item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.di2.LayoutResources;
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct;

/**
 * Base binding of a row of the manual sort list: title, subtitle, badge, promotion icon and
 * the overlay shown while still, bound to its product.
 */
public abstract class ManualSortItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final View badge;
    public final ImageView stateIcon;
    public final View overlay;

    protected ShoppingListProduct product;
    protected String title;
    protected String subtitle;

    protected ManualSortItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView subtitleText
            , View badge
            , ImageView stateIcon
            , View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badge = badge;
        this.stateIcon = stateIcon;
        this.overlay = overlay;
    }

    /**
     * The getters read the protected fields directly, so each returns null until a value is
     * stored.
     */
    public ShoppingListProduct getProduct() {
        return product;
    }

    /**
     * Title and subtitle are separate variables, so the row's text need not come from the product.
     */
    public abstract void setProduct(ShoppingListProduct product);

    public String getTitle() {
        return title;
    }

    public abstract void setTitle(String title);

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setSubtitle(String subtitle);

    /**
     * Inflates the shopping list sort item layout with the default binding component; root and
     * attachToRoot act as in LayoutInflater.inflate.
     */
    public static ManualSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.VIEW_ROW_FOR_SHOPPING_LIST_SORT_ITEM, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Exposes a purchase row's button, title, date and two dividers, and takes its data through three
 * abstract setters: a raw List of items, an Integer count and the Purchase itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.di2.LayoutResources;
import pt.bravitra.app.data.local.models.purchases.Purchase;

public abstract class PurchaseBinding extends ViewDataBinding {

    // bindables
    protected List items;
    protected Integer count;
    protected Purchase purchase;
    // views
    public final MaterialButton button;
    public final TextView titleText;
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView dateText;

    protected PurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , TextView titleText
        , View dividerTop
        , View dividerBottom
        , TextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dateText = dateText;
    }
    public static PurchaseBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PurchaseBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the purchase layout into root, attaching it only when attachToRoot is true, and
        // casts the binding that inflateInternal returns.
        return (PurchaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.purchase, root, attachToRoot, component);
    }
    public abstract void setItems(List items);
    /**
     * The parameter is an Integer, so null can be passed; concrete subclasses decide how it is
     * used.
     */
    public abstract void setMaxItems(Integer count);
    public abstract void setPurchase(Purchase purchase);
}

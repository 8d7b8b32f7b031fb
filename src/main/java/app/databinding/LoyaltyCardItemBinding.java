/*
 * Exposes the icon, title and subtitle views of an item that shows one loyalty card, and declares
 * setLoyaltyCard for subclasses. The loyaltyCard and expanded fields are protected state for those
 * subclasses; expanded is a Boolean, so it can be null, and nothing here sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pt.bravitra.app.data.remote.models.response.LoyaltyCard;

public abstract class LoyaltyCardItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    protected LoyaltyCard loyaltyCard;
    protected Boolean expanded;

    protected LoyaltyCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
this.iconView = iconView;
this.titleView = titleView;
this.subtitleView = subtitleView;
}

    public abstract void setLoyaltyCard(LoyaltyCard loyaltyCard);

}

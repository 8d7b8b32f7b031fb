/*
 * Exposes the product image view and keeps the ListState that a concrete binding takes through
 * setItem; FriendRowBindingBase holds one of these as its friendImage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import io.ListState;

/**
 * Base binding of a friend's avatar image, bound to its ListState.
 */
public abstract class ItemImageBindingBase extends ViewDataBinding {
    public final ImageView productImage;

    protected ListState item;

    protected ItemImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView productImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
    }

    public abstract void setItem(ListState item);
}
